/*
 * Turns a word's data into the ordered list of cards the screen shows. Each vocabulary entry gives
 * a word card followed by the stories liked for it, then come the mnemonic texts, the posters and
 * the remaining stories. Ids carry a prefix per kind ("word:", "mnemonic:", "poster:"), and
 * stories keep their own ids. The ids are also used to drop stories that already appear earlier in
 * the list.
 */
package app.chunks

import app.story.StoryEntry
import app.story.TextChunk
import app.story.Word
import vocab.formatTones

/** The cards of a word, in order: its vocabulary entries with their liked stories, mnemonics, posters, then stories. */
fun buildChunks(words: List<Word>, mnemonics: List<String>, images: List<String>, stories: List<StoryEntry>): List<TextChunk> {
    val chunks = mutableListOf<TextChunk>()
    for (word in words) {
        val text = buildString {
            append(word.hanzi)
            if (word.pinyin.isNotBlank()) append("  ").append(word.pinyin)
            if (word.tones.isNotEmpty()) append("  (tones ").append(formatTones(word.tones)).append(')')
            if (word.meaning.isNotBlank()) append("\n").append(word.meaning)
        }
        // The hanzi, then pinyin and a tone list on the same line, and the meaning on a second
        // line; blank parts are left out with their separators, so an entry with only hanzi gives
        // just the character.
        chunks += TextChunk("word:${word.hanzi}", text, false, null, false, null)
        // Liked stories sit directly under their word and are built liked and likeable.
        word.liked.forEach { chunks += TextChunk(it.id, it.text, true, it.modelName, true, null) }
    }
    mnemonics.forEachIndexed { i, text -> chunks += TextChunk("mnemonic:$i", text, false, null, false, null) }
    // A poster's text is its character, read back from the asset's name (posters/597d.png is 好).
    images.forEach { asset ->
        val name = asset.substringAfterLast('/').substringBeforeLast('.')
        // The name is parsed as hexadecimal: "597d" gives code point 0x597D, one character. A name
        // that is not hex, such as "cover", is shown as it stands.
        val text = name.toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: name
        chunks += TextChunk("poster:$asset", text, false, null, false, asset)
    }
    // Ids already placed, including liked stories under their word, so a liked story that comes
    // back among the stories is not shown twice.
    val shown = chunks.map { it.id }.toSet()
    stories.filter { it.id !in shown }.forEach { chunks += TextChunk(it.id, it.text, it.isLiked, it.modelName, true, null) }
    return chunks
}
