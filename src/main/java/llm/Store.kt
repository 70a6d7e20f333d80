package llm

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's one preferences store: story settings, LLM providers and their stored models. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
