package app.story

import app.settings.SettingsEntry
import app.settings.StorySettings
import com.lanvitor.ankientertainer.ui.SettingsActivity
import kotlinx.coroutines.flow.first

/**
 * Coroutine body: loads settings, populates the entry rows, and sets text fields.
 */
internal suspend fun LoadSettingsCoroutine(activity: SettingsActivity) {
    // Only the first emission is read, so later settings changes don't refresh this screen.
    val settings: StorySettings = activity.prefs.settingsFlow.first()

    // Old views and rows are cleared first so reloading doesn't duplicate entries.
    activity.binding.entryContainer.removeAllViews()
    activity.rows.clear()

    val entries = settings.entries
    val entriesToUse = if (entries.isEmpty()) {
        // One blank row when nothing has been saved yet
        listOf(SettingsEntry())
    } else {
        entries
    }

    for (entry in entriesToUse) {
        activity.addEntryRow(entry)
    }

    // Numbering runs after every row has been added.
    activity.renumberRows()
    activity.binding.promptTemplateInput.setText(settings.title)
    activity.binding.countInput.setText(settings.count.toString())
    activity.binding.sampleWordInput.setText("\u4f60\u597d")
    activity.updateUnsupportedList()
    SettingsActivity.showMetadata(activity)
}
