/*
 * Robolectric tests of the LLM query functions called on the app's backgroundScope, run against an
 * LlmStubServer on the loopback address. Providers are given either directly as ProviderConfig
 * lists or as JSON in the app's DataStore under PROVIDERS_KEY, with chosen models stored under
 * MODELS_KEY. tearDown stops the server and clears the store, so nothing carries over between
 * tests. The cases cover falling through a failing provider, keeping the last error when all fail,
 * the no-provider error, model lookup and a full story request.
 */
package llm

import androidx.datastore.preferences.core.edit
import app.settings.TEMPLATE_KEY
import com.lanvitor.ankientertainer.AnkiEntertainerApp
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import llmstub.LlmStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LlmClientTest {
    private val app = RuntimeEnvironment.getApplication() as AnkiEntertainerApp
    private val client = app.backgroundScope
    /**
     * JUnit builds a new instance for each test, so every test starts its own server, which
     * tearDown stops.
     */
    private val server = LlmStubServer.start()

    @After
    fun tearDown() = runBlocking<Unit> {
        server.stop()
        app.dataStore.edit { it.clear() }
    }

    private fun provider(name: String, port: Int, path: String = "v1") =
        ProviderConfig(name, "http://127.0.0.1:$port/$path", "", listOf("stub-model"))

    /**
     * Binds port 0 on loopback to get a free port and closes the socket at once. Nothing then
     * listens on that port, so a connection to it fails.
     */
    private fun closedPort() = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }

    @Test
    fun aFailingProviderIsSkippedForTheNext() = runBlocking {
        // The "down" provider fails first. A result naming stub and stub-model shows that the call
        // moved on to the next provider.
        val response = client.queryProviders(listOf(provider("down", closedPort()), provider("stub", server.port())), "tigers at dawn") { it.first() }
        assertEquals("stub" to "stub-model", response.provider to response.model)
        assertTrue(response.text, response.text.contains("tigers at dawn"))
    }

    @Test
    fun allFailingKeepsTheLastError() {
        // Both providers fail: "down" on connecting, and "stub" with HTTP 404 because of the
        // "missing" path. The message must start with the last provider's name and status.
        val providers = listOf(provider("down", closedPort()), provider("stub", server.port(), "missing"))
        val error = assertThrows(IOException::class.java) { runBlocking { client.queryProviders(providers, "hi") { it.first() } } }
        assertTrue(error.message, error.message!!.startsWith("stub: HTTP 404"))
    }

    @Test
    fun noProvidersConfigured() {
        val error = assertThrows(IllegalArgumentException::class.java) { runBlocking { client.generateStory(listOf("书"), "学习") {} } }
        assertEquals("No LLM providers configured", error.message)
    }

    @Test
    fun getModelsForReadsTheStoredMap() = runBlocking {
        app.dataStore.edit { it[MODELS_KEY] = """{"stub": ["m1", "m2"]}""" }
        assertEquals(listOf("m1", "m2"), client.getModelsFor("stub"))
        // A provider that is absent from the stored map gives an empty list, not an error.
        assertEquals(emptyList<String>(), client.getModelsFor("other"))
    }

    @Test
    fun generateStoryAsksWithTheTopicAndTheStoredModel() = runBlocking {
        app.dataStore.edit {
            it[TEMPLATE_KEY] = "Tell a tale of {QUERY}"
            it[PROVIDERS_KEY] = """[{"name": "stub", "baseUrl": "http://127.0.0.1:${server.port()}/v1", "models": ["own"]}]"""
            // The stored ["stored"] wins over the provider's own ["own"]. {QUERY} becomes the
            // topic 学习, and the expected text has " Vocabulary 书" after it.
            it[MODELS_KEY] = """{"stub": ["stored"]}"""
        }
        val story = client.generateStory(listOf("书"), "学习") {}
        assertEquals("stored", story.model)
        assertTrue(story.text, story.text.contains("Tell a tale of 学习 Vocabulary 书"))
    }
}
