// Stand-in for ViewBindings.findChildViewById under the made-up name W1.k_2; hands on to compat.ViewLookup.
package W1;

import android.view.View;

import compat.ViewLookup;

public final class k_2 {
    private k_2() {}

    public static View r(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
