// Stand-in for kotlin.text's isBlank and trim under the made-up name text.Strings.
package text;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {}

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
