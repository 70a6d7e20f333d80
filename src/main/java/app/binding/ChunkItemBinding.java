/*
 * Holds one card's views: the variant is fixed at construction, while root and the other view
 * fields stay null until assigned.
 */
package app.binding;

import android.view.View;

/** View binding of item_chunk; ChunkAdapter fills the fields after its view lookups. */
public final class ChunkItemBinding {
    public final int variant;
    public View root;
    public View chunkText;
    public View likeButton;
    public View likedBadge;
    public View modelLabel;

    public ChunkItemBinding(int variant) {
        this.variant = variant;
    }
}
