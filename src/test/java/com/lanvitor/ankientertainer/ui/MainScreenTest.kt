/*
 * Exercises the main screen end to end under Robolectric. Links open a word, and its stories come
 * from the stub LLM, from a socket server that holds its answers, or from the local dataset. The
 * tests drive buttons, cards and the poster viewer and read the view model's UI state. Each test
 * starts from cleared stores and registers what it starts for the @After hook. It waits through
 * Support.idleUntil because generation finishes off the main thread.
 */
package com.lanvitor.ankientertainer.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.likedStoriesDataStore
import app.data.likedStoriesFor
import app.settings.COUNT_KEY
import app.story.BitmapLoader
import app.story.EntertainerUiState
import app.story.StoryRepository
import com.lanvitor.ankientertainer.Support
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONArray
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /**
     * Anything a test starts is closed in close after the test, even when it fails.
     */
    private val closeables = mutableListOf<AutoCloseable>()

    @Before
    fun clear() = Support.clearStores()

    @After
    fun close() = closeables.forEach { it.close() }

    private fun link(word: String) = Intent(Intent.ACTION_VIEW, Uri.parse("ankientapi://x-callback-url?q=$word"))

    private fun open(intent: Intent): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible()

    private fun MainActivity.model() = viewModel.value as StoryRepository

    private fun MainActivity.state(): EntertainerUiState = model().uiState.value

    private fun MainActivity.awaitSettled() =
        assertTrue(state().toString(), Support.idleUntil { !state().loading && state().statusMessage.isNotEmpty() })

    private fun startLlm(count: Int) {
        val server = Support.startStubLlm()
        closeables += AutoCloseable { server.stop() }
        // COUNT_KEY is the number of stories asked for: with 2, the first test expects two
        // likeable cards.
        Support.editSettings { it[COUNT_KEY] = count }
    }

    /** The view of the card at [position], laid out in a tall list. */
    private fun MainActivity.card(position: Int): View {
        Support.idleUntil { chunkAdapter.differ.f == state().chunks }
        val list = binding.recycler
        // An exact 1080 by 20000 layout gives every card a view holder, so even the last position
        // is found without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun linkOpensTheWordAndGeneratesItsStories() {
        startLlm(2)
        val activity = open(link("你好")).get()
        activity.awaitSettled()
        val chunks = activity.state().chunks
        assertEquals("Ready", activity.state().statusMessage)
        assertEquals("你好", activity.binding.wordText.text.toString())
        // The first chunk is the word itself, with an id of the form word:<text>.
        assertEquals("word:你好", chunks.first().id)
        assertTrue(chunks.any { it.id.startsWith("mnemonic:") })
        // One poster per character of the word, in the word's order.
        assertEquals(listOf("posters/4f60.png", "posters/597d.png"), chunks.mapNotNull { it.imageAsset })
        val stories = chunks.filter { it.likeable }
        assertEquals(2, stories.size)
        assertTrue(stories.all { it.modelName == "stub-model" && it.text.isNotBlank() })
        assertEquals(View.GONE, activity.binding.emptyText.visibility)
        // The last card, once laid out, shows the last chunk's text.
        assertEquals(chunks.last().text, (activity.card(chunks.size - 1).requireViewById<TextView>(0x7f080065)).text.toString())
    }

    @Test
    fun linkFormsAndIgnoredLinks() {
        val controller = open(Intent(Intent.ACTION_MAIN))
        val activity = controller.get()
        // Each call sends a new intent to the same activity and returns the word it settled on, so
        // a rejected link leaves the previous word in place.
        fun vocabAfter(uri: String): String? {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            activity.awaitSettled()
            return activity.state().vocab
        }
        assertEquals(null, activity.state().vocab)
        // The word may follow q as a path segment, with any later segments ignored.
        assertEquals("cats", vocabAfter("ankientapi://x-callback-url/q/cats/more"))
        // The host is matched without regard to case, and q=word also works as a path segment.
        assertEquals("dogs", vocabAfter("ankientapi://X-Callback-URL/q=dogs"))
        // The query value is decoded and trimmed.
        assertEquals("birds", vocabAfter("ankientapi://x-callback-url?q=%20birds%20"))
        // A value that is blank after trimming is ignored, so birds stays.
        assertEquals("birds", vocabAfter("ankientapi://x-callback-url?q=%20"))
        // A link with another scheme, or with another host on the next line, is ignored.
        assertEquals("birds", vocabAfter("other://x-callback-url?q=fish"))
        assertEquals("birds", vocabAfter("ankientapi://elsewhere?q=fish"))
        // Kept so that the repeated link below can be checked by identity.
        val loaded = activity.state()
        assertEquals("birds", vocabAfter("ankientapi://x-callback-url?q=birds"))
        assertSame("a repeated link does not load again", loaded, activity.state())
    }

    @Test
    fun regenerateReloadsTheSameWord() {
        startLlm(1)
        val activity = open(link("学习")).get()
        activity.awaitSettled()
        val first = activity.state().chunks.single { it.likeable }.id
        // Regenerating succeeds when a likeable card with a new id appears after loading ends,
        // while the word stays the same.
        activity.binding.tapButton.performClick()
        assertTrue(Support.idleUntil { activity.state().chunks.any { it.likeable && it.id != first } && !activity.state().loading })
        assertEquals("学习", activity.state().vocab)
    }

    @Test
    fun stopCancelsAndKeepsTheCards() {
        // A provider that holds its answers until release(), then answers each held request.
        val server = ServerSocket(0)
        // Accepted sockets stay open and unanswered, so every request hangs until release or
        // close.
        val accepted = CopyOnWriteArrayList<Socket>()
        // accept throws once close shuts the server socket, and runCatching turns that into the
        // end of the accept thread.
        Thread { runCatching { while (true) accepted += server.accept() } }.start()
        closeables += AutoCloseable { server.close(); accepted.forEach { it.close() } }
        fun release() = accepted.forEach { socket ->
            val body = JSONObject().put("choices", JSONArray().put(JSONObject().put("message", JSONObject().put("content", "late")))).toString()
            // The body uses the chat-completions shape. Content-Length takes the string length,
            // which equals the byte count because the body is all ASCII.
            runCatching { socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\n\r\n$body".toByteArray()) }
        }
        Support.useProviders("http://127.0.0.1:${server.localPort}/v1")
        Support.editSettings { it[COUNT_KEY] = 1 }
        val controller = open(link("好"))
        val activity = controller.get()
        // This status shows the request is already out before Stop is pressed.
        assertTrue(Support.idleUntil { activity.state().statusMessage.startsWith("Generating chunk 1 of 1") })
        activity.binding.waitButton.performClick()
        // Stop takes effect within the click, with no looper run: the status, the loading flag and
        // the cancelled job are checked straight away.
        assertEquals("Generation stopped.", activity.state().statusMessage)
        assertTrue(!activity.state().loading && activity.model().job!!.isCancelled)
        assertEquals("word:好", activity.state().chunks.first().id)
        assertTrue(activity.binding.tapButton.isEnabled && !activity.binding.waitButton.isEnabled)

        // A word opened while another is generating stays stoppable until its stories are in.
        controller.newIntent(link("学习"))
        // Each new link starts its own generation against the silent server, so both stay in
        // progress.
        assertTrue(Support.idleUntil { activity.state().vocab == "学习" && activity.state().statusMessage.startsWith("Generating") })
        controller.newIntent(link("你好"))
        assertTrue(Support.idleUntil { activity.state().vocab == "你好" && activity.state().statusMessage.startsWith("Generating") })
        // Running the looper a while longer shows that loading stays on while the held requests go
        // unanswered.
        Support.idleUntil(300) { false }
        assertTrue(activity.state().loading && activity.binding.waitButton.isEnabled)

        // Regenerated from a provider that answers, the word is ready; the stopped runs' late answers change nothing.
        startLlm(1)
        activity.binding.tapButton.performClick()
        assertTrue(Support.idleUntil { activity.state().statusMessage == "Ready" })
        val ready = activity.state()
        assertEquals("word:你好", ready.chunks.first().id)
        // The held sockets are answered only after Ready. The 500 ms run gives any late reply time
        // to arrive before the identity check.
        release()
        Support.idleUntil(500) { false }
        assertSame(ready, activity.state())
    }

    @Test
    fun likeAndUnlikeAStoryCard() {
        startLlm(1)
        val activity = open(link("好")).get()
        activity.awaitSettled()
        val position = activity.state().chunks.indexOfFirst { it.likeable }
        val id = activity.state().chunks[position].id
        // Reads the ids of the liked stories stored for 好 directly from the DataStore.
        fun stored() = runBlocking { likedStoriesFor(Support.app().likedStoriesDataStore.data.first(), "好").map { it.id } }
        activity.card(position).requireViewById<View>(0x7f0800dd).performClick()
        assertTrue(Support.idleUntil { activity.state().chunks[position].isLiked })
        // The like is written to the store as well as to the state, so the store holds exactly
        // this card's id.
        assertEquals(listOf(id), stored())
        // The clicked view's own text reads Unlike once the story is liked, and the second view is
        // visible while it is.
        Support.idleUntil { (activity.card(position).requireViewById<TextView>(0x7f0800dd)).text == "Unlike" }
        assertEquals(View.VISIBLE, activity.card(position).requireViewById<View>(0x7f0800de).visibility)
        activity.card(position).requireViewById<View>(0x7f0800dd).performClick()
        assertTrue(Support.idleUntil { !activity.state().chunks[position].isLiked })
        // Unliking removes the id, leaving an empty list for the word.
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun posterCardOpensTheZoomableViewer() {
        val activity = open(link("好")).get()
        activity.awaitSettled()
        val position = activity.state().chunks.indexOfFirst { it.imageAsset != null }
        activity.card(position).performClick()
        // Under Robolectric the click only records the intent, so the test builds the viewer from
        // it.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("posters/597d.png", next.getStringExtra("asset"))
        assertEquals("好", next.getStringExtra("title"))
        val viewer = Robolectric.buildActivity(PosterViewerActivity::class.java, next).setup().visible().get()
        val image = viewer.requireViewById<ZoomImageView>(0x7f080152)
        // A manual layout gives the image a 1000 by 1000 area to fit its bitmap into.
        image.layout(0, 0, 1000, 1000)
        assertNotNull(image.drawable as BitmapDrawable)
        assertEquals("好", viewer.supportActionBar!!.title)
        val t = SystemClock.uptimeMillis()
        // Two 50 ms taps at the centre, starting 120 ms apart, make a double tap.
        for ((dt, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 120L to MotionEvent.ACTION_DOWN, 170L to MotionEvent.ACTION_UP)) {
            image.onTouchEvent(MotionEvent.obtain(t, t + dt, action, 500f, 500f, 0))
        }
        // The zoom counts as applied when fitScaleY is more than 10 percent above fitScaleX.
        assertTrue("double tap zooms in", image.fitScaleY > image.fitScaleX * 1.1f)
        // A whitespace-only asset counts as blank, so the viewer finishes during setup.
        val blank = Robolectric.buildActivity(PosterViewerActivity::class.java, Intent().putExtra("asset", " ")).setup().get()
        assertTrue(blank.isFinishing)
    }

    @Test
    fun menuOpensSettings() {
        val activity = open(Intent(Intent.ACTION_MAIN)).get()
        shadowOf(activity).clickMenuItem(1)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAnLlmTheDatasetsStoriesAreShown() {
        // No LLM is started, and the cleared stores leave no providers, so the stories fall back
        // to the dataset.
        val activity = open(link("你好")).get()
        activity.awaitSettled()
        assertEquals("LLM unavailable — showing local mnemonic stories. No LLM providers configured", activity.state().statusMessage)
        val stories = activity.state().chunks.filter { it.likeable }
        assertTrue(stories.isNotEmpty() && stories.all { it.modelName == "Hanzi dataset" && it.id.startsWith("local:") })
    }

    @Test
    fun bitmapLoaderSamplesDownByPowersOfTwoAndCaches() {
        val app = Support.app()
        // Asking for width 60 from a 240-pixel-wide asset gives exactly 60, a sample step of 4.
        val bitmap = BitmapLoader.loadBitmap(60, app, "posters/597d.png")
        assertEquals(60, bitmap.width)
        // The same width returns the very same Bitmap object from the cache. Width 0 gives the
        // asset's full width of 240.
        assertSame(bitmap, BitmapLoader.loadBitmap(60, app, "posters/597d.png"))
        assertEquals(240, BitmapLoader.loadBitmap(0, app, "posters/597d.png").width)
        // A missing asset is thrown as an IOException rather than returning a null bitmap.
        assertTrue(runCatching { BitmapLoader.loadBitmap(60, app, "posters/none.png") }.exceptionOrNull() is IOException)
    }
}
