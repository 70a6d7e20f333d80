/*
 * The screen-level value types for stories and words, plus copy helpers. The EntertainerUiState
 * copy renames its loading flag to isGenerating and always carries vocab over. The TextChunk copy
 * changes only the liked flag, through TextChunk.copyWithLiked.
 */
package app.story

/** One generated (or local) story of the word on screen. */
data class StoryEntry(val id: String, val text: String, val isLiked: Boolean, val modelName: String?)

/** A vocabulary entry of the word on screen, with the stories liked for that word. */
data class Word(val hanzi: String, val pinyin: String, val meaning: String, val tones: List<Int>, val liked: List<app.data.LikedStory> = emptyList())

fun EntertainerUiState.copy(
    chunks: List<TextChunk> = this.chunks,
    isGenerating: Boolean = this.loading,
    statusMessage: String = this.statusMessage
): EntertainerUiState = EntertainerUiState(vocab, chunks, isGenerating, statusMessage)

fun TextChunk.copy(isLiked: Boolean = this.isLiked): TextChunk = TextChunk.copyWithLiked(this, isLiked)
