// Stand-in for Room's StringUtil.appendPlaceholders under the made-up name q0.f_2: a appends count "?" separated by ",".
package q0;

public final class f_2 {
    private f_2() {}

    public static void a(int count, StringBuilder builder) {
        for (int index = 0; index < count; index++) {
            builder.append(index == 0 ? "?" : ",?");
        }
    }
}
