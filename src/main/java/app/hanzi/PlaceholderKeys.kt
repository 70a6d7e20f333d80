/*
 * The placeholder keys in two forms: the list keeps the display order, and the set gives fast
 * membership checks.
 */
package app.hanzi

object PlaceholderKeys {
    /** The placeholders a prompt template may use, without braces, in the order the settings screen lists them. */
    val SUPPORTED = listOf("QUERY", "SEMANTIC", "PHONETIC", "OPPOSITE", "SIMPL_HISTORY", "MNEMO_EXAMPLES")

    val keys: Set<String> = SUPPORTED.toSet()
}
