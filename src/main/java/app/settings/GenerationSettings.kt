package app.settings

/** What one generation run uses: the story count, and the warnings of its prompt template. */
data class GenerationSettings(val count: Int, val warnings: List<String>)
