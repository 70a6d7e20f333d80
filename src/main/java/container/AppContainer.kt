/*
 * Shares the application context and a flow of saved settings, where each DataStore snapshot is
 * mapped to StorySettings with defaults filled in.
 */
package container

import android.content.Context
import app.settings.StorySettings
import app.settings.toStorySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import llm.dataStore

/** The application's shared objects: its context and the saved story settings. */
class AppContainer(@JvmField val app: Context) {
    val settingsFlow: Flow<StorySettings> = app.dataStore.data.map { it.toStorySettings() }
}
