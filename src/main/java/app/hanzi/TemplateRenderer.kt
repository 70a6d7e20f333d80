/*
 * Fills a text template whose {KEY} placeholders name query data, and returns the rendered text
 * with any warnings. render collects the placeholders, warns about names not in
 * PlaceholderKeys.keys, and sets QUERY to the raw query. Only when another known key is present
 * does it extract characters, check the client and run HanziQueryCoroutine with request flags that
 * match the keys. fillMetadata writes one block per requested key into the shared replacements
 * map, any known key still missing is set to empty, and replaceKnownPlaceholders then substitutes
 * the map into the template.
 */
package app.hanzi

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemplateRenderer(private val client: StoryEntry) {
    suspend fun render(template: String, queryText: String): RenderedTemplate {
        val warnings = mutableListOf<String>()
        // Returns every match in order, duplicates included, which is why the later distinct() and
        // toSet() calls are needed.
        val placeholders = findPlaceholders(template)

        val unknownKeys = placeholders
            .filterNot { it in PlaceholderKeys.keys }
            .distinct()
        if (unknownKeys.isNotEmpty()) {
            warnings.add("Unknown placeholders left unchanged: ${unknownKeys.joinToString(", ") { "{$it}" }}")
        }

        val knownKeys = placeholders.filter { it in PlaceholderKeys.keys }.toSet()
        val replacements = mutableMapOf<String, String>()
        replacements["QUERY"] = queryText
        // A template that uses only {QUERY} never touches the client, so it still renders when
        // client.check() would fail.
        val needsMetadata = knownKeys.any { it != "QUERY" }

        if (needsMetadata) {
            val queryExtraction = extractQueryCharacters(queryText)
            // The example extraction runs only for {MNEMO_EXAMPLES}; its characters go into the
            // set first and so lead the lookup order, and the LinkedHashSet drops query characters
            // already listed.
            val mnemoExtraction = if ("MNEMO_EXAMPLES" in knownKeys) {
                extractExampleCharacters(queryText)
            } else {
                null
            }

            val allChars = LinkedHashSet<String>()
            mnemoExtraction?.characters?.let(allChars::addAll)
            allChars.addAll(queryExtraction.characters)
            val unique = allChars.toList()
            val queryTruncated = queryExtraction.truncated || (mnemoExtraction?.truncated == true)

            val status = client.check()
            // A failed check is not fatal: its message becomes a warning, and the metadata keys
            // fall through to the empty defaults below.
            if (!status.ok) {
                warnings.add(status.message)
            } else {
                val result = try {
                    withContext(Dispatchers.IO) {
                        HanziQueryCoroutine(
                            characters = unique,
                            queryTruncated = queryTruncated,
                            client = client,
                            requestSemantic = "SEMANTIC" in knownKeys ||
                                "PHONETIC" in knownKeys,
                            requestOpposite = "OPPOSITE" in knownKeys,
                            requestSimplHistory = "SIMPL_HISTORY" in knownKeys,
                            requestMnemoExamples = "MNEMO_EXAMPLES" in knownKeys
                        )
                    }
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    warnings.add(
                        "Hanzi metadata lookup failed (${ex.message ?: "error"}). " +
                            "Metadata placeholders are empty; {QUERY} is unchanged."
                    )
                    null
                }

                if (result != null) {
                    fillMetadata(
                        replacements = replacements,
                        knownKeys = knownKeys,
                        result = result,
                        queryExtraction = queryExtraction,
                        mnemoExtraction = mnemoExtraction
                    )
                }
            }
        }

        // Gives every known key a value so that known placeholders are always replaced; for
        // example, {OPPOSITE} becomes "" after a failed lookup while {QUERY} keeps the query text.
        for (key in knownKeys) {
            if (key !in replacements) {
                replacements[key] = if (key == "QUERY") queryText else ""
            }
        }

        var currentText = replaceKnownPlaceholders(template, replacements)
        // Removed blocks can leave stacked newlines, so "a\n\n\n\nb" becomes "a\n\nb" before the
        // outer whitespace is trimmed.
        currentText = currentText.replace(Regex("\n{3,}"), "\n\n").trim()
        return RenderedTemplate(currentText, warnings)
    }

    /**
     * Appends the note on its own line, or returns only the note when the block is empty, so a
     * truncated lookup always leaves a visible hint.
     */
    private fun withNote(text: String, queryTruncated: Boolean): String {
        if (!queryTruncated) return text
        if (text.isEmpty()) {
            return "[Metadata truncated after 20 unique Han characters.]"
        }
        return "$text\n[Metadata truncated after 20 unique Han characters.]"
    }

    private fun fillMetadata(
        replacements: MutableMap<String, String>,
        knownKeys: Set<String>,
        result: HanziQueryResult,
        queryExtraction: CharacterExtraction,
        mnemoExtraction: CharacterExtraction?
    ) {
        val characters = result.characters
        val queryCharacters = queryExtraction.characters
        val queryTruncated = queryExtraction.truncated

        // One line per query character; a missing entry, no variants, or a single variant equal to
        // the character itself all print "(same in both)".
        if ("OPPOSITE" in knownKeys) {
            val block = if (queryCharacters.isEmpty()) {
                ""
            } else {
                queryCharacters.joinToString("\n") { char ->
                    val variants = characters[char]?.variants.orEmpty()
                    if (variants.isEmpty()) {
                        "$char → $char (same in both)"
                    } else if (variants.size == 1 && variants[0].character == char) {
                        "$char → $char (same in both)"
                    } else {
                        // Duplicate variant characters are merged first, so two variants naming
                        // the same character count as one; more than one distinct character is
                        // marked context-dependent, as in "c → X / Y (context-dependent)".
                        val chars = variants.map { it.character }.distinct()
                        val joined = chars.joinToString(" / ")
                        if (variants.any { it.preferred } || chars.size > 1) {
                            val label = if (chars.size == 1 && chars[0] == char) {
                                "$char → $char (same in both)"
                            } else if (chars.size > 1) {
                                "$char → $joined (context-dependent)"
                            } else {
                                "$char → $joined"
                            }
                            label
                        } else if (chars.size == 1 && chars[0] == char) {
                            "$char → $char (same in both)"
                        } else {
                            "$char → $joined"
                        }
                    }
                }
            }
            replacements["OPPOSITE"] = withNote(block, queryTruncated)
        }

        if ("SIMPL_HISTORY" in knownKeys) {
            // Entries are separated by a blank line, and a character without simplifiedTraditional
            // text gets the fallback saying no difference was found.
            val block = queryCharacters.joinToString("\n\n") { char ->
                characters[char]?.simplifiedTraditional?.text?.trim()
                    ?: "$char → $char\nNo standard simplified/traditional difference found."
            }
            replacements["SIMPL_HISTORY"] = withNote(block, queryTruncated)
        }

        if ("MNEMO_EXAMPLES" in knownKeys) {
            // Uses the example extraction rather than the query characters, and its own truncated
            // flag for the note; characters without stories are dropped, and each keeps at most
            // its first five, numbered from 1.
            val source = mnemoExtraction?.characters ?: emptyList()
            val blocks = source.mapNotNull { char ->
                val stories = characters[char]?.mnemonics?.take(5) ?: return@mapNotNull null
                if (stories.isEmpty()) return@mapNotNull null
                buildString {
                    append("${char}:\n")
                    stories.forEachIndexed { index, story ->
                        append("${index + 1}. ${story.story}")
                        if (index != stories.lastIndex) append('\n')
                    }
                }
            }
            val block = blocks.joinToString("\n\n")
            replacements["MNEMO_EXAMPLES"] =
                withNote(block, mnemoExtraction?.truncated == true)
        }

        if ("SEMANTIC" in knownKeys) {
            val lines = queryCharacters.mapNotNull { char ->
                val meta = characters[char] ?: return@mapNotNull null
                // Only pictophonetic characters with a semanticName give a line; the rest are
                // skipped rather than shown empty.
                if (meta.structure != "pictophonetic" || meta.semanticName == null) {
                    return@mapNotNull null
                }
                "$char: semantic component ${meta.semanticName}"
            }
            replacements["SEMANTIC"] =
                withNote(lines.joinToString("\n"), queryTruncated)
        }

        if ("PHONETIC" in knownKeys) {
            val lines = queryCharacters.mapNotNull { char ->
                val meta = characters[char] ?: return@mapNotNull null
                // Same filter as SEMANTIC, but it requires phoneticName instead.
                if (meta.structure != "pictophonetic" || meta.phoneticName == null) {
                    return@mapNotNull null
                }
                "$char: phonetic component ${meta.phoneticName}"
            }
            val block = lines.joinToString("\n")
            replacements["PHONETIC"] =
                if (queryTruncated) withNote(block, true) else block
        }
    }

    private fun findPlaceholders(template: String): List<String> {
        return PLACEHOLDER_PATTERN.findAll(template).map { it.groupValues[1] }.toList()
    }

    // Braces that do not enclose a valid key, or are left unclosed, are copied as they are.
    private fun replaceKnownPlaceholders(
        template: String,
        replacements: Map<String, String>
    ): String {
        val sb = StringBuilder()
        var index = 0
        while (index < template.length) {
            val start = template.indexOf('{', index)
            if (start < 0) {
                sb.append(template, index, template.length)
                break
            }
            sb.append(template, index, start)
            val end = template.indexOf('}', start + 1)
            if (end < 0) {
                sb.append(template, start, template.length)
                break
            }
            val key = template.substring(start + 1, end)
            // A brace pair around a non-key, such as "{a b}", copies only the '{' and rescans from
            // the next character, so "{x {QUERY}" still has its {QUERY} replaced.
            if (!KEY_PATTERN.matches(key)) {
                sb.append('{')
                index = start + 1
                continue
            }
            // Valid keys without a replacement, which are the unknown names, are written back with
            // their braces.
            if (key in replacements) {
                sb.append(replacements[key])
            } else {
                sb.append('{').append(key).append('}')
            }
            index = end + 1
        }
        return sb.toString()
    }

    companion object {
        /**
         * PLACEHOLDER_PATTERN finds keys for the warnings and request flags, and KEY_PATTERN
         * checks the same character set during replacement, so both passes agree on what a key is.
         */
        private val PLACEHOLDER_PATTERN = Regex("""\{([A-Za-z0-9_]+)\}""")
        private val KEY_PATTERN = Regex("""^[A-Za-z0-9_]+$""")

        /** The companion as a static field; AnkiEntertainerApp reads it so that the class is initialized. */
        @JvmField val shared = this
    }
}
