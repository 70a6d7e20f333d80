/*
 * Checks, against the app's bundled Hanzi data under Robolectric, that the composition, example
 * and local-story lookups pick Han characters out of mixed text. Results keep the input's order,
 * and characters without data are left out.
 */
package app.hanzi

import com.lanvitor.ankientertainer.AnkiEntertainerApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CompositionLookupTest {
    private val app = RuntimeEnvironment.getApplication() as AnkiEntertainerApp

    @Test
    fun givesCompositionExamplesAndLocalStoriesForTheHanCharacters() = runBlocking {
        val lookup = CompositionLookup(app.hanziMetadataRepository)
        // 习 has no composition and 的 no data: both are skipped.
        assertEquals(
            listOf(
                CompositionItem("学", "学\nComposition: ⺍ + 冖 + 子\nPhonetic-semantic: yes\nPhonetic: 𦥯"),
                CompositionItem("爱", "爱\nComposition: 爫 + 冖 + 友\nPhonetic-semantic: no"),
            ),
            lookup.lookupComposition("学习 de 的爱")
        )
        // Examples follow the input order, 学 before 习, and 的 gives no example entry.
        assertEquals(
            listOf(
                ExampleItem("学", "学 — A child 子 under a roof 冖, three sparks ⺍ of ideas above: learning."),
                ExampleItem("习", "习 — 习 is one wing taken from 羽: a young bird practising until it can fly."),
            ),
            lookup.lookupExamples("学的习")
        )
        // Only characters with a stored story come back, so 的 between 你 and 好 is dropped.
        assertEquals(
            listOf(
                OfflineMnemonicStory("你", "A person 亻 stands beside 尔 and points: \"You!\""),
                OfflineMnemonicStory("好", "A woman 女 holding her child 子: all is good."),
            ),
            lookup.localStories("你的好")
        )
    }
}
