/*
 * The dataset contract: a readable check with its reason, and the DAO the query runs on.
 */
package app.hanzi

/** The Hanzi dataset as TemplateRenderer, CompositionLookup and the query read it; DictionaryClient is the one. */
interface StoryEntry {
    /** Whether the dataset can be read; when not, the message says why. */
    suspend fun check(): DictionaryStatus

    /** The DAO that the query runs its finders on. */
    fun dao(): HanziDao
}

/**
 * ok is false when the dataset cannot be read, and message then says why.
 */
class DictionaryStatus(val ok: Boolean, val message: String)
