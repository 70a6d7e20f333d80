/*
 * Opens a poster: invoke passes the stored asset path and the chunk's text to the holder's
 * onOpenPoster.e and returns Unit.
 */
package app.story;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleLikeAction implements Function0<Object> {
    public final PosterViewHolder holder;
    public final String imageAsset;
    public final TextChunk item;

    public ToggleLikeAction(PosterViewHolder holder, String imageAsset, TextChunk chunk) {
        this.holder = holder;
        this.imageAsset = imageAsset;
        this.item = chunk;
    }

    @Override
    public final Object invoke() {
        this.holder.onOpenPoster.e(this.imageAsset, this.item.text);
        return Unit.INSTANCE;
    }
}
