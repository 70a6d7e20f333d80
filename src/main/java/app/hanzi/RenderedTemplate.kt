package app.hanzi

/** A rendered prompt template and the warnings about it (unknown placeholders, an unavailable dataset). */
data class RenderedTemplate(val text: String, val hints: List<String>)
