/*
 * Writes the edited settings into the app's preference data store, then closes the settings
 * screen.
 */
@file:JvmName("ReadSettingsAndFinishCoroutine")

package app.story

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import llm.dataStore
import com.lanvitor.ankientertainer.AnkiEntertainerApp
import com.lanvitor.ankientertainer.ui.SettingsActivity

/**
 * Coroutine body: saves the edited settings to the data store, then finishes.
 */
internal suspend fun ReadSettingsAndFinishCoroutine(activity: SettingsActivity) {
    val app = activity.prefs.app as AnkiEntertainerApp
    val store = app.dataStore

    // The activity fills the mutable preferences inside the edit transaction.
    val writeSettings: (MutablePreferences) -> Unit = { preferences -> activity.writeSettings(preferences) }
    store.edit { preferences -> writeSettings(preferences) }

    // This runs only after edit returns, so the screen closes once the write has completed; if
    // edit throws, the screen stays open.
    activity.finish()
}
