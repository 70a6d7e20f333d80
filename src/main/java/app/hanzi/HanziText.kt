/*
 * Picks Han characters out of text by Unicode script, working on code points so characters outside
 * the BMP count once. The query keeps at most 20 unique characters and flags a truncation. For
 * example "好好学习!" gives 好, 学, 习, not truncated, and 21 distinct characters keep the first 20 and
 * set truncated.
 */
package app.hanzi

/**
 * The cap on characters sent to one query.
 */
private const val MAX_CHARACTERS = 20

/** The unique Han characters of text in first-seen order, at most 20; truncated when there were more. */
fun extractQueryCharacters(text: String): CharacterExtraction {
    val unique = hanCharacters(text).distinct()
    return CharacterExtraction(unique.take(MAX_CHARACTERS), unique.size > MAX_CHARACTERS)
}

/** The characters whose mnemonic examples are looked up: the same rule as for the query. */
fun extractExampleCharacters(text: String): CharacterExtraction = extractQueryCharacters(text)

/** The components of a decomposition such as "⿰女马": its Han characters, the layout marks left out. */
fun splitComposition(text: String): List<String> = hanCharacters(text)

/**
 * Latin letters, punctuation and layout marks such as ⿰ are dropped because their script is not
 * HAN.
 */
private fun hanCharacters(text: String): List<String> = text.codePoints().toArray()
    .filter { Character.UnicodeScript.of(it) == Character.UnicodeScript.HAN }
    .map { String(Character.toChars(it)) }
