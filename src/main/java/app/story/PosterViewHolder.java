/*
 * Holds a poster card's binding, with its card as the item view, and the callback that
 * ToggleLikeAction calls with the asset path and the chunk text.
 */
package app.story;

import D1.r_2;

import app.wrapper.PosterItemBinding;

import com.google.android.material.card.MaterialCardView;

import k0.k0_2;

public final class PosterViewHolder extends k0_2 {
    public final PosterItemBinding binding;
    public final r_2 onOpenPoster;

    public PosterViewHolder(PosterItemBinding binding, r_2 onOpenPoster) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.onOpenPoster = onOpenPoster;
    }
}
