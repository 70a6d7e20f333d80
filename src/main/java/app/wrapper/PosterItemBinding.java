/*
 * Holds a poster card's four views, all passed in by the caller and fixed once constructed; no
 * lookups happen here.
 */
package app.wrapper;

import android.view.View;

/** View binding of item_poster. */
public final class PosterItemBinding {
    public final View root;
    public final View modelLabel;
    public final View image;
    public final View chunkText;

    public PosterItemBinding(View root, View modelLabel, View image, View chunkText) {
        this.root = root;
        this.modelLabel = modelLabel;
        this.image = image;
        this.chunkText = chunkText;
    }
}
