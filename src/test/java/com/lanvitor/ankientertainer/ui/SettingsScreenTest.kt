/*
 * Robolectric tests that drive SettingsActivity through its view binding and check what it shows
 * and what it saves. Support.clearStores runs before each test. Each test then opens the activity
 * with open(), which waits until the entry rows and the metadata text are filled. After that it
 * clicks buttons or sets text and asserts on the views. Settings are either written up front
 * through Support.editSettings or read back from the app container's settingsFlow, so both
 * directions between the screen and the stored StorySettings are covered.
 */
package com.lanvitor.ankientertainer.ui

import android.view.View
import app.settings.COUNT_KEY
import app.settings.ENTRIES_KEY
import app.settings.StorySettings
import app.settings.TEMPLATE_KEY
import com.lanvitor.ankientertainer.Support
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vocab.VocabEntry

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Before
    fun clear() = Support.clearStores()

    /**
     * setup() alone is not relied on: the rows and the metadata text are checked only once
     * idleUntil sees both non-empty. If they never fill, assertTrue fails here rather than in a
     * later, less clear assertion.
     */
    private fun open(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { activity ->
        assertTrue(Support.idleUntil { activity.rows.isNotEmpty() && activity.binding.metadataText.text.isNotEmpty() })
    }

    private fun SettingsActivity.labels() = rows.map { it.indexLabel.text.toString() }

    @Test
    fun opensWithTheSavedSettings() {
        Support.editSettings {
            // Entries are stored as a JSON array. The tones array [3,3] is expected back in the
            // tones field as the space-joined "3 3".
            it[ENTRIES_KEY] = """[{"hanzi":"你好","pinyin":"nǐ hǎo","tones":[3,3],"meaning":"hello"},{"hanzi":"学习","pinyin":"xuéxí","tones":[2,2],"meaning":"study"}]"""
            it[TEMPLATE_KEY] = "Tell {QUERY}"
            it[COUNT_KEY] = 4
        }
        val activity = open()
        val row = activity.rows[0]
        assertEquals(listOf("你好", "nǐ hǎo", "hello", "3 3"), listOf(row.hanziInput, row.pinyinInput, row.meaningInput, row.tonesInput).map { it.text.toString() })
        assertEquals(listOf("1.", "2."), activity.labels())
        assertEquals("Tell {QUERY}", activity.binding.promptTemplateInput.text.toString())
        assertEquals("4", activity.binding.countInput.text.toString())
        assertEquals("你好", activity.binding.sampleWordInput.text.toString())
    }

    @Test
    fun rowsAreAddedRemovedClearedAndRenumbered() {
        val activity = open()
        assertEquals(listOf("1."), activity.labels())
        activity.binding.addButton.performClick()
        activity.binding.addButton.performClick()
        // There are three rows now. Row 2 gets 爱 so that removing row 1 visibly shifts it to index
        // 1 and relabels it "2.".
        activity.rows[2].hanziInput.setText("爱")
        activity.rows[1].removeButton.performClick()
        assertEquals(listOf("1.", "2."), activity.labels())
        assertEquals("爱", activity.rows[1].hanziInput.text.toString())
        activity.rows[0].removeButton.performClick()
        // This second removal hits the only row left. That row is emptied instead of removed, so
        // the screen keeps at least one row.
        activity.rows[0].removeButton.performClick()
        assertEquals("the last row is only cleared", 1, activity.rows.size)
        assertEquals("", activity.rows[0].hanziInput.text.toString())
        activity.binding.addButton.performClick()
        // Clear returns to one row even from two. childCount checks that the row views left the
        // container as well as the rows list.
        activity.binding.clearButton.performClick()
        assertEquals(listOf("1."), activity.labels())
        assertEquals(1, activity.binding.entryContainer.childCount)
    }

    @Test
    fun unsupportedPlaceholdersAreShownWhileTyping() {
        val activity = open()
        // {FOO} appears twice but is listed once, and the supported {QUERY} is not listed.
        activity.binding.promptTemplateInput.setText("{FOO} {QUERY} {FOO}")
        assertEquals(View.VISIBLE, activity.binding.unsupportedText.visibility)
        assertEquals("Unsupported placeholders: {FOO}", activity.binding.unsupportedText.text.toString())
        activity.binding.promptTemplateInput.setText("{QUERY}")
        assertEquals(View.GONE, activity.binding.unsupportedText.visibility)
    }

    @Test
    fun previewRendersTheTemplateForTheSampleWord() {
        val activity = open()
        activity.binding.promptTemplateInput.setText("")
        // Both fields are empty, yet the test still expects a preview that mentions 你好.
        activity.binding.sampleWordInput.setText("")
        activity.binding.previewButton.performClick()
        assertTrue(Support.idleUntil { activity.binding.previewText.text.contains("this vocabulary word: 你好.") })
        activity.binding.promptTemplateInput.setText("Word {QUERY} {NOPE}")
        activity.binding.sampleWordInput.setText("好")
        activity.binding.previewButton.performClick()
        assertTrue(Support.idleUntil { activity.binding.previewText.text.endsWith("Word 好 {NOPE}") })
        // The unknown {NOPE} stays in the rendered template and is also named in the note that
        // follows the "Hanzi hints:" line.
        assertTrue(activity.binding.previewText.text.startsWith("Hanzi hints:\nUnknown placeholders left unchanged: {NOPE}\n\n"))
    }

    @Test
    fun saveStoresTheSettingsAndCloses() {
        val activity = open()
        activity.binding.addButton.performClick()
        // The second row, added by addButton, stays empty. The saved settings hold only the filled
        // row, with its tones "3" stored as listOf(3).
        activity.rows[0].apply { hanziInput.setText("好"); pinyinInput.setText("hǎo"); meaningInput.setText("good"); tonesInput.setText("3") }
        activity.binding.promptTemplateInput.setText("Tell {QUERY}")
        activity.binding.countInput.setText("5")
        activity.binding.saveButton.performClick()
        assertTrue(Support.idleUntil { activity.isFinishing })
        assertEquals(StorySettings(listOf(VocabEntry("好", "hǎo", listOf(3), "good")), "Tell {QUERY}", 5),
            runBlocking { Support.app().appContainer.settingsFlow.first() })
        // Reopening reads the saved settings back, giving one row because the empty row was not
        // stored.
        assertEquals(1, open().rows.size)
    }

    @Test
    fun datasetMetadataIsShownAndRefreshed() {
        val activity = open()
        val shown = activity.binding.metadataText.text.toString()
        assertTrue(shown, shown.endsWith("\nSupported: {QUERY}, {SEMANTIC}, {PHONETIC}, {OPPOSITE}, {SIMPL_HISTORY}, {MNEMO_EXAMPLES}") && shown.contains("\nBuilt: "))
        activity.binding.metadataText.text = ""
        // Blanking the text first makes the refresh observable: idleUntil waits for the exact
        // earlier string to return.
        activity.binding.refreshButton.performClick()
        assertTrue(Support.idleUntil { activity.binding.metadataText.text.toString() == shown })
    }
}
