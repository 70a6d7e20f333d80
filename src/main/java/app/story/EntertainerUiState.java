/*
 * Carries the screen's vocabulary, chunk list, loading flag and status text; chunks and status
 * must be non-null, while vocab may be null. copy builds a new state from an old one, with a mask
 * choosing which fields to keep, and equals and hashCode compare all four fields.
 */
package app.story;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

/** Immutable snapshot of what the screen renders. */
public final class EntertainerUiState {
    public final String vocab;
    public final List<TextChunk> chunks;
    public final boolean loading;
    public final String statusMessage;

    public EntertainerUiState(String vocab, List<TextChunk> chunks, boolean loading, String statusMessage) {
        Intrinsics.checkNotNullParameter(chunks, "chunks");
        Intrinsics.checkNotNullParameter(statusMessage, "statusMessage");
        this.vocab = vocab;
        this.chunks = chunks;
        this.loading = loading;
        this.statusMessage = statusMessage;
    }

    /**
     * Bit 1 of mask drops vocab to null. The state starts with no chunks, not loading, and with
     * an empty status.
     */
    public EntertainerUiState(String vocab, int mask) {
        this((mask & 1) != 0 ? null : vocab, EmptyList.INSTANCE, false, "");
    }

    // Corresponds to Kotlin's data class copy()
    public static EntertainerUiState copy(
            EntertainerUiState src,
            ArrayList<TextChunk> chunks,
            String statusMessage,
            int mask
    ) {
        // Each set mask bit keeps the old field: 0x02 for chunks, 0x04 for loading and 0x08 for
        // status. A clear bit takes the argument instead, or false in the case of loading. vocab
        // is always copied, and bit 0x01 has no effect here. Example: with mask 3 and the status
        // "Generation stopped.", the chunks are kept, loading becomes false and the new status is
        // used.
        List<TextChunk> newChunks = chunks;
        String vocab = src.vocab;
        if ((mask & 0x02) != 0) {
            newChunks = src.chunks;
        }
        boolean loading = (mask & 0x04) != 0 ? src.loading : false;
        if ((mask & 0x08) != 0) {
            statusMessage = src.statusMessage;
        }
        // A null chunks argument with bit 0x02 clear fails here instead of producing a state
        // without a list.
        Intrinsics.checkNotNullParameter(newChunks, "chunks");
        Intrinsics.checkNotNullParameter(statusMessage, "statusMessage");
        return new EntertainerUiState(vocab, newChunks, loading, statusMessage);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntertainerUiState)) {
            return false;
        }
        EntertainerUiState o = (EntertainerUiState)other;
        if (!Intrinsics.areEqual(vocab, o.vocab)) {
            return false;
        }
        if (!Intrinsics.areEqual(chunks, o.chunks)) {
            return false;
        }
        if (loading != o.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(statusMessage, o.statusMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null vocab hashes to 0, which matches equals treating two null vocabs as equal.
        int h = vocab == null ? 0 : vocab.hashCode();
        h = 31 * h + chunks.hashCode();
        h = 31 * h + Boolean.hashCode(loading);
        h = 31 * h + statusMessage.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EntertainerUiState(vocab=").append(vocab);
        sb.append(", chunks=").append(chunks);
        sb.append(", loading=").append(loading);
        sb.append(", statusMessage=").append(statusMessage);
        sb.append(")");
        return sb.toString();
    }
}
