/*
 * Checks the lookup store's template rendering. Known placeholders are filled from the dataset for
 * the query's Han characters, and unknown ones are kept and reported once each. Metadata stops
 * after twenty unique characters, and a failing database query becomes a hint rather than an
 * error.
 */
package app.hanzi

import android.database.sqlite.SQLiteDatabase
import com.lanvitor.ankientertainer.AnkiEntertainerApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TemplateRendererTest {
    private val app = RuntimeEnvironment.getApplication() as AnkiEntertainerApp

    @Test
    fun fillsEveryPlaceholderFromTheDataset() = runBlocking {
        val rendered = app.hanziLookupStore.render(
            "{QUERY}\n{SEMANTIC}\n{PHONETIC}\n{OPPOSITE}\n{SIMPL_HISTORY}\n{MNEMO_EXAMPLES}", "你学"
        )
        // An empty hint list means every placeholder was known and every lookup succeeded.
        assertEquals(emptyList<String>(), rendered.hints)
        assertEquals(
            """
            你学
            你: semantic component 亻
            学: semantic component 子
            你: phonetic component 尔
            学: phonetic component 𦥯
            你 → 你 (same in both)
            学 → 學
            你 → 你
            No standard simplified/traditional difference found.

            學 → 学 (component simplified)
            The top of 學, 臼 around 爻, is written as three short strokes ⺍; 冖 and the child 子 stay.
            你:
            1. A person 亻 stands beside 尔 and points: "You!"
            2. 尔 was the old word for "you"; give it a person 亻 and it is the everyday 你.

            学:
            1. A child 子 under a roof 冖, three sparks ⺍ of ideas above: learning.
            """.trimIndent(),
            rendered.text
        )
    }

    @Test
    fun unknownPlaceholdersAreWarnedOnceAndLeftAsTheyAre() = runBlocking {
        // The hint names each unknown placeholder once, in first-seen order, although {FOO} occurs
        // twice; the text keeps both occurrences.
        val rendered = app.hanziLookupStore.render("{QUERY} {FOO} {bar} {FOO}", "你")
        assertEquals("你 {FOO} {bar} {FOO}", rendered.text)
        assertEquals(listOf("Unknown placeholders left unchanged: {FOO}, {bar}"), rendered.hints)
    }

    @Test
    fun metadataPastTwentyHanCharactersCarriesTheNote() = runBlocking {
        // The query holds 21 unique Han characters, so 万 falls past the limit. Among the first
        // twenty only 你, 学 and 妈 have a semantic entry, giving three lines before the note.
        val rendered = app.hanziLookupStore.render("{SEMANTIC}", "你好学习妈马爱的一二三四五六七八九十百千万")
        assertEquals(
            "你: semantic component 亻\n学: semantic component 子\n妈: semantic component 女\n" +
                "[Metadata truncated after 20 unique Han characters.]",
            rendered.text
        )
    }

    @Test
    fun aFailedLookupBecomesAWarningAndEmptyMetadata() = runBlocking {
        assertTrue(app.hanziMetadataRepository.check().ok)
        // The mnemonic table is dropped after the check has opened the database, so the failure
        // happens only at render time.
        SQLiteDatabase.openDatabase(app.getDatabasePath("hanzi_metadata.db").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("DROP TABLE mnemonic") }
        val rendered = app.hanziLookupStore.render("{QUERY}: {MNEMO_EXAMPLES}", "你")
        // The failed placeholder renders empty and the trailing space is gone, so the output ends
        // at the colon.
        assertEquals("你:", rendered.text)
        assertTrue(rendered.hints.single(), rendered.hints.single().startsWith("Hanzi metadata lookup failed (no such table: mnemonic"))
    }
}
