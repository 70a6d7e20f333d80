/*
 * Gives access to the bundled Hanzi database and reports whether it can be read. The database
 * object is created lazily from the provider on first use. check and load both read the first row
 * of dataset_metadata. They turn any failure except cancellation into a message: a failed status,
 * or a DatasetMetadata whose version holds the reason.
 */
package app.hanzi

import a.W
import java.util.concurrent.CancellationException
import com.lanvitor.ankientertainer.data.hanzi.HanziMetadataDatabase
import s0.a_2
import v1.l_2

/** The dataset's version and build time; when it cannot be read, version says why and built is null. */
class DatasetMetadata(val version: String, val built: String?)

/**
 * Reads the bundled Hanzi dataset. The database comes from provider on first use and opens (and is
 * checked against its schema) on its first query, not when the app starts.
 */
class DictionaryClient(provider: () -> Any) : StoryEntry {
    /**
     * The provider runs on the first dao(), check() or load() and must return a
     * HanziMetadataDatabase, or the cast throws.
     */
    private val database by lazy { provider() as HanziMetadataDatabase }

    override fun dao(): HanziDao = database.hanziDao

    /**
     * Cancellation is rethrown so that cancelling the caller still stops it; every other exception
     * becomes ok = false with the reason.
     */
    override suspend fun check(): DictionaryStatus = try {
        DictionaryStatus(true, "Hanzi dataset ${readMetadata().version} ready.")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DictionaryStatus(false, unavailable(e))
    }

    /**
     * Same handling as check, but a failure comes back as version = message and built = null.
     */
    suspend fun load(): DatasetMetadata = try {
        readMetadata()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DatasetMetadata(unavailable(e), null)
    }

    /**
     * Reads only the row with the lowest id. The statement is closed in the finally block even
     * when no row is found.
     */
    private suspend fun readMetadata(): DatasetMetadata = W(database, true, l_2 { connection ->
        val statement = (connection as a_2).J("SELECT datasetVersion, buildTimestamp FROM dataset_metadata ORDER BY id LIMIT 1")
        try {
            if (!statement.v()) error("the dataset has no metadata row")
            DatasetMetadata(statement.s(0), statement.s(1))
        } finally {
            statement.close()
        }
    }) as DatasetMetadata

    /**
     * For example "Hanzi metadata unavailable: the dataset has no metadata row".
     */
    private fun unavailable(e: Exception) = "Hanzi metadata unavailable: ${e.message}"

    /**
     * Keys are letters, digits and underscores only, so "{QUERY}" matches with key QUERY, while "{
     * QUERY }" and "{QUERY-1}" do not match.
     */
    companion object {
        /** A {KEY} placeholder of a prompt template; group 1 is the key. */
        val PLACEHOLDER_PATTERN = Regex("""\{([A-Za-z0-9_]+)\}""")
    }
}
