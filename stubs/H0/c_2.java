// Stand-in for Room's RoomOpenDelegate.ValidationResult under the made-up name H0.c_2.
package H0;

public final class c_2 {
    public final String message;
    public final boolean isValid;

    public c_2(String message, boolean isValid) {
        this.message = message;
        this.isValid = isValid;
    }
}
