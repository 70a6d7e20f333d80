// Stand-in for kotlin.text's isBlank under the made-up name D1.h_2.
package D1;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {}

    public static boolean I0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
