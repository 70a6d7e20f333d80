/*
 * Turns free text into per-character results from the story client for three callers: composition
 * breakdowns, mnemonic example rows, and one story per character. Each public method extracts the
 * Han characters and returns an empty list if none are found or client.check() is not ok.
 * Otherwise it runs HanziQueryCoroutine on the IO dispatcher with only the request flag it needs,
 * then reads the result's characters map and skips characters that have no entry.
 */
package app.hanzi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompositionLookup(private val client: StoryEntry) {

    /**
     * Builds one text block per character, in extraction order; for example, components [A, B]
     * give the line "Composition: A + B", and characters with no components are left out.
     */
    suspend fun lookupComposition(input: String): List<CompositionItem> {
        val extraction = extractQueryCharacters(input)
        if (extraction.characters.isEmpty()) return emptyList()

        val status = client.check()
        if (!status.ok) return emptyList()

        val result = withContext(Dispatchers.IO) {
            HanziQueryCoroutine(
                characters = extraction.characters,
                queryTruncated = extraction.truncated,
                client = client,
                requestSemantic = true,
                requestOpposite = false,
                requestSimplHistory = false,
                requestMnemoExamples = false
            )
        }

        val out = mutableListOf<CompositionItem>()
        for (char in extraction.characters) {
            val meta = result.characters[char] ?: continue
            // Structured components win, and the non-blank compositionText is split only when that
            // list is empty; a blank or missing text gives an empty list, so the character is
            // skipped.
            val composition = meta.components.ifEmpty {
                meta.compositionText?.takeIf { it.isNotBlank() }?.let { splitComposition(it) } ?: emptyList()
            }
            if (composition.isEmpty()) continue

            // An explicit isPhonetic flag overrides the structure check, and structure
            // "pictophonetic" decides only when the flag is null.
            val hasPhonetic = meta.isPhonetic ?: (meta.structure == "pictophonetic")
            // The name source follows where the decision came from: an explicit true flag uses
            // phoneticLabel, an explicit false gives no name, and the structure fallback uses
            // phoneticName; blank strings count as absent.
            val phoneticName = when {
                meta.isPhonetic == true -> meta.phoneticLabel?.takeIf { it.isNotBlank() }
                meta.isPhonetic == false -> null
                hasPhonetic -> meta.phoneticName?.takeIf { it.isNotBlank() }
                else -> null
            }

            val body = buildString {
                append("$char\n")
                append("Composition: ${composition.joinToString(" + ")}\n")
                if (hasPhonetic) {
                    append("Phonetic-semantic: yes")
                    if (!phoneticName.isNullOrBlank()) append("\nPhonetic: $phoneticName")
                } else {
                    append("Phonetic-semantic: no")
                }
            }
            out.add(CompositionItem(char, body))
        }
        return out
    }

    suspend fun lookupExamples(input: String): List<ExampleItem> {
        val extraction = extractExampleCharacters(input)
        if (extraction.characters.isEmpty()) return emptyList()

        val status = client.check()
        if (!status.ok) return emptyList()

        val result = withContext(Dispatchers.IO) {
            HanziQueryCoroutine(
                characters = extraction.characters,
                queryTruncated = extraction.truncated,
                client = client,
                requestSemantic = false,
                requestOpposite = false,
                requestSimplHistory = false,
                requestMnemoExamples = true
            )
        }

        val rows = mutableListOf<ExampleItem>()
        for (char in result.order) {
            val meta = result.characters[char] ?: continue
            for (mnemonic in meta.mnemonics) {
                // Checked before each add, so at most five rows come back across all characters,
                // and the method returns as soon as the fifth is in.
                if (rows.size >= 5) return rows
                rows.add(ExampleItem(char, "$char — ${mnemonic.story}"))
            }
        }
        return rows
    }

    /**
     * The main screen's offline stories: for each Han character of text that has mnemonic stories, its
     * best-ranked one, in text order. Empty when the dataset is unavailable.
     */
    suspend fun localStories(text: String): List<OfflineMnemonicStory> {
        val extraction = extractExampleCharacters(text)
        if (extraction.characters.isEmpty() || !client.check().ok) return emptyList()
        val result = withContext(Dispatchers.IO) {
            HanziQueryCoroutine(
                characters = extraction.characters,
                queryTruncated = extraction.truncated,
                client = client,
                requestSemantic = false,
                requestOpposite = false,
                requestSimplHistory = false,
                requestMnemoExamples = true
            )
        }
        // Characters with no entry or an empty mnemonics list are dropped by mapNotNull, and only
        // the first mnemonic of each remaining character is used.
        return extraction.characters.mapNotNull { char ->
            result.characters[char]?.mnemonics?.firstOrNull()?.let { OfflineMnemonicStory(char, it.story) }
        }
    }
}
