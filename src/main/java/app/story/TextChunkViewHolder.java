/*
 * Holds a text card's binding, with its card as the item view, and the callback that receives the
 * chunk id from the like button.
 */
package app.story;

import F1.b0_2;

import app.binding.ChunkItemBinding;

import com.google.android.material.card.MaterialCardView;

import k0.k0_2;

public final class TextChunkViewHolder extends k0_2 {
    public final ChunkItemBinding binding;
    public final b0_2 onToggleLike;

    public TextChunkViewHolder(ChunkItemBinding binding, b0_2 onToggleLike) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.onToggleLike = onToggleLike;
    }
}
