// Stand-in for kotlin.text's StringsKt under the made-up name D1.q_2: z0 = replace, B0 = startsWith.
package D1;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {}

    public static String z0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean B0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
