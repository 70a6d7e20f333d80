/*
 * Checks how the metadata repository opens its database. On first use the file is created and
 * seeded from the bundled data. When a table of the wrong shape is already there, the check fails,
 * and its message is carried into the metadata version and the render hints.
 */
package app.hanzi

import com.lanvitor.ankientertainer.AnkiEntertainerApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DictionaryClientTest {
    private val app = RuntimeEnvironment.getApplication() as AnkiEntertainerApp

    @Test
    fun opensTheBundledDatasetOnFirstUse() = runBlocking {
        // The application's database field is still unset here, so this test sees the very first
        // open.
        assertNull(app.database)
        val status = app.hanziMetadataRepository.check()
        assertTrue(status.message, status.ok)
        val metadata = app.hanziMetadataRepository.load()
        assertEquals("hanzi-seed 1.0", metadata.version)
        assertEquals("2026-12-15T23:20:36Z", metadata.built)
        assertTrue(app.getDatabasePath("hanzi_metadata.db").exists())
    }

    @Test
    fun aTableOfAnotherShapeFailsValidationWithTheDelegatesMessage() = runBlocking {
        app.openOrCreateDatabase("hanzi_metadata.db", 0, null).use {
            // The hand-made hanzi table has a single column, so it cannot match the expected
            // entity and validation fails.
            it.execSQL("CREATE TABLE hanzi (character TEXT)")
            it.version = 2
        }
        val status = app.hanziMetadataRepository.check()
        assertFalse(status.ok)
        assertTrue(status.message, status.message.contains("hanzi(com.lanvitor.ankientertainer.data.hanzi.HanziEntity).\n Expected:"))
        val metadata = app.hanziMetadataRepository.load()
        assertEquals(status.message, metadata.version)
        assertNull(metadata.built)
        // Rendering with a failed database adds the same message as its only hint instead of
        // throwing.
        assertEquals(listOf(status.message), app.hanziLookupStore.render("{QUERY} {SEMANTIC}", "你").hints)
    }
}
