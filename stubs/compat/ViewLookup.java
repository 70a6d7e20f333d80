// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById under the made-up name compat.ViewLookup.
package compat;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {
    private ViewLookup() {}

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
