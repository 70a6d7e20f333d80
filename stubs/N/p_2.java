// Stand-in for the data-class hash step under the made-up name N.p_2: f(s, h, 31) = (h + s.hashCode()) * 31.
package N;

public final class p_2 {
    private p_2() {}

    public static int f(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
