package app.hanzi

/** One composition card: the character and its composition text. */
data class CompositionItem(val character: String, val text: String)
