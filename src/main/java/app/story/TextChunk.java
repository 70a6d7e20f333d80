/*
 * Describes one piece of story text: a required id and text, a liked flag, an optional model name,
 * whether it may be liked, and an optional image asset that makes ChunkAdapter draw it as a
 * poster. Fields are final; copyWithLiked makes a new instance with only the liked flag changed.
 * equals, hashCode and toString cover all six fields.
 */
package app.story;

import kotlin.jvm.internal.Intrinsics;

public final class TextChunk {
    public final String id;
    public final String text;
    public final boolean isLiked;
    public final String modelName;
    public final boolean likeable;
    public final String imageAsset;

    // Bit 0x10 of mask makes the chunk likeable; the chunk has no image asset.
    public TextChunk(String id, String text, boolean isLiked, String modelName, int mask) {
        // Example: mask 0x10 gives likeable true and mask 0 gives false; no other bit changes
        // anything.
        this(id, text, isLiked, modelName, (mask & 0x10) != 0, null);
    }

    public TextChunk(String id, String text, boolean isLiked, String modelName, boolean likeable, String imageAsset) {
        // id and text are the only required fields; modelName and imageAsset may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.isLiked = isLiked;
        this.modelName = modelName;
        this.likeable = likeable;
        this.imageAsset = imageAsset;
    }

    /** Builds a copy with [isLiked] changed. */
    public static TextChunk copyWithLiked(TextChunk source, boolean isLiked) {
        return new TextChunk(source.id, source.text, isLiked, source.modelName, source.likeable, source.imageAsset);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextChunk)) {
            return false;
        }
        TextChunk o = (TextChunk) other;
        return Intrinsics.areEqual(id, o.id)
                && Intrinsics.areEqual(text, o.text)
                && isLiked == o.isLiked
                && Intrinsics.areEqual(modelName, o.modelName)
                && likeable == o.likeable
                && Intrinsics.areEqual(imageAsset, o.imageAsset);
    }

    @Override
    public int hashCode() {
        int h = id.hashCode();
        h = 31 * h + text.hashCode();
        h = 31 * h + Boolean.hashCode(isLiked);
        // A null modelName or imageAsset hashes to 0, which is consistent with equals on nulls.
        h = 31 * h + (modelName == null ? 0 : modelName.hashCode());
        h = 31 * h + Boolean.hashCode(likeable);
        h = 31 * h + (imageAsset == null ? 0 : imageAsset.hashCode());
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextChunk(id=").append(id);
        sb.append(", text=").append(text);
        sb.append(", isLiked=").append(isLiked);
        sb.append(", modelName=").append(modelName);
        sb.append(", likeable=").append(likeable);
        sb.append(", imageAsset=").append(imageAsset);
        sb.append(")");
        return sb.toString();
    }
}
