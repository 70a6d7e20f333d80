// Stand-in for kotlin.text's equals and startsWith under the made-up name text.StringMatching.
package text;

import kotlin.text.StringsKt;

public final class StringMatching {
    private StringMatching() {}

    public static boolean matches(String text, String other) {
        return StringsKt.equals(text, other, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
