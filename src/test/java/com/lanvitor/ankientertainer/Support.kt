/*
 * Helpers shared by the Robolectric tests and the start command: access to the application and its
 * two preference stores, writing the providers setting, starting the stub LLM server, and polling
 * the main looper against a deadline. Tests clear the stores first and then shape the settings
 * before an activity reads them.
 */
package com.lanvitor.ankientertainer

import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.data.likedStoriesDataStore
import kotlinx.coroutines.runBlocking
import llm.PROVIDERS_KEY
import llm.dataStore
import llmstub.LlmStubServer
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests and the start command share: the app, its stores, and running its main looper. */
object Support {
    @JvmStatic
    fun app(): AnkiEntertainerApp = RuntimeEnvironment.getApplication() as AnkiEntertainerApp

    /** Edits the app's preferences store; the stores outlive a test, so each test starts by clearing them. */
    @JvmStatic
    fun editSettings(block: (MutablePreferences) -> Unit) = runBlocking { app().dataStore.edit { block(it) }; Unit }

    @JvmStatic
    fun clearStores() = runBlocking {
        app().dataStore.edit { it.clear() }
        app().likedStoriesDataStore.edit { it.clear() }
        // The trailing Unit makes runBlocking return Unit instead of the edited preferences.
        Unit
    }

    /** Points the providers setting at these base URLs, one provider each, in order. */
    @JvmStatic
    fun useProviders(vararg baseUrls: String) = editSettings { prefs ->
        prefs[PROVIDERS_KEY] = JSONArray(baseUrls.mapIndexed { i, url ->
            JSONObject().put("name", "provider${i + 1}").put("baseUrl", url).put("models", JSONArray().put("stub-model"))
        }).toString()
    }

    /** Starts the stand-in LLM server and makes it the only provider. */
    @JvmStatic
    fun startStubLlm(): LlmStubServer = LlmStubServer.start().also { useProviders("http://127.0.0.1:${it.port()}/v1") }

    /** Runs the main looper (work on other threads goes on meanwhile) until [done] holds or the time is up. */
    @JvmStatic
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            // idle runs everything already queued on the main looper, and the 10 ms sleep lets
            // other threads post more work before the next pass. done is checked only after an
            // idle, so even a condition that already holds costs one pass.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }
}
