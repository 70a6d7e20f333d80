package vocab

/** One vocabulary row of the settings: the word, its reading, its tones and its meaning. */
data class VocabEntry(
    val hanzi: String = "",
    val pinyin: String = "",
    val tones: List<Int> = emptyList(),
    val meaning: String = ""
)

/** Tones as typed in the settings row, e.g. [3, 3] gives "3 3". */
fun formatTones(tones: List<Int>): String = tones.joinToString(" ")

/** Reads the tones typed in a settings row; anything but the digits 1-5 separates them. */
fun parseTones(text: String): List<Int> = Regex("[1-5]").findAll(text).map { it.value.toInt() }.toList()
