/*
 * The main screen's view model. It loads a word in stages and publishes each stage through
 * uiState. It first shows word, mnemonic and poster cards, then hands off to story generation.
 * Only one load runs at a time: loadStories records the caller's job and waits for the previous
 * one before starting. Likes are toggled per story card in viewModelScope against the word
 * currently on screen.
 */
package app.story

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chunks.buildChunks
import app.data.StoryRequest
import app.data.WordSelection
import app.data.likedStoriesDataStore
import app.data.likedStoriesFor
import app.hanzi.CompositionLookup
import app.settings.DEFAULT_TEMPLATE
import app.settings.GenerationSettings
import app.settings.StorySettings
import app.wrapper.MultiHandler
import com.lanvitor.ankientertainer.AnkiEntertainerApp
import container.AppContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/** The main screen's view model: loads a word, generates its stories and keeps the likes. */
class StoryRepository(application: Application) : AndroidViewModel(application) {
    /**
     * The application must be AnkiEntertainerApp, or the cast throws when the view model is
     * created.
     */
    private val app = application as AnkiEntertainerApp

    /**
     * Starts with no word, so toggleLike does nothing until a load has set one.
     */
    @JvmField
    val uiState = MutableStateFlow(EntertainerUiState(null, 1))

    /** The running load of a word; Stop and Regenerate cancel it. */
    @JvmField
    var job: Job? = null

    @JvmField
    val llmClient: MultiHandler = app.backgroundScope

    @JvmField
    val likedStories: AppContainer = app.appContainer

    /** Likes or unlikes the story card with this id, for the word on screen. */
    fun toggleLike(id: String) {
        // Without a word on screen there is nothing to attach the like to.
        val word = uiState.value.vocab ?: return
        // Only likeable cards take a like; word, mnemonic and poster cards are built non-likeable,
        // so their ids are ignored.
        val chunk = uiState.value.chunks.firstOrNull { it.id == id && it.likeable } ?: return
        // A snapshot of the card before the toggle, including its current liked flag.
        val entry = StoryEntry(chunk.id, chunk.text, chunk.isLiked, chunk.modelName)
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { MarkStoryCoroutine(entry, this@StoryRepository, word, id)() }
    }

    /**
     * Loads the word unless this is a repeated, non-forced load of the word whose cards are shown,
     * which keeps them. That is decided first; then this run becomes the job (so Stop reaches it)
     * and waits for the previous, cancelled run to end, so that run's last state lands before this one's.
     */
    suspend fun loadStories(topic: String, force: Boolean) {
        // For example, a second load of 好 while 好's cards are shown returns at once; force = true
        // loads again.
        if (!force && uiState.value.vocab == topic && uiState.value.chunks.isNotEmpty()) return
        val previous = job
        // The caller's own job becomes the current one before waiting, so Stop can reach this run
        // even while it waits.
        job = coroutineContext[Job]
        // Waits for the earlier run to finish without cancelling it.
        previous?.join()
        loadChunks(this, topic, force)
    }

    /** The saved vocabulary entries that belong to the word, and the stories liked for it. */
    suspend fun loadVocab(topic: String): WordSelection {
        // One snapshot of the settings, not a subscription.
        val settings = likedStories.settingsFlow.first()
        // Matches by containment in either direction: for topic 好人, entries 好 and 好人们 both match.
        // Blank hanzi are excluded because an empty string is contained in every topic.
        val entries = settings.entries.filter { it.hanzi.isNotBlank() && (it.hanzi in topic || topic in it.hanzi) }
        // Liked stories come from one DataStore snapshot, keyed by the topic text.
        return WordSelection(topic, entries, likedStoriesFor(app.likedStoriesDataStore.data.first(), topic))
    }

    /** Renders the saved template for its warnings, then runs the generation of the request's stories. */
    suspend fun generate(topic: String, selection: WordSelection, request: StoryRequest, settings: StorySettings, promptId: String) {
        // A blank saved template falls back to the default before rendering, and the render's
        // hints become the warnings.
        val warnings = app.hanziLookupStore.render(settings.title.ifBlank { DEFAULT_TEMPLATE }, topic).hints
        // For example, warnings [a, b] give " — a, b", while no warnings give an empty suffix.
        val suffix = if (warnings.isEmpty()) "" else " — " + warnings.joinToString()
        StoryGenerationJob(selection, settings.count, this, GenerationSettings(settings.count, warnings), request.words,
            request.mnemonics, request.images, promptId, suffix, topic)()
    }

    /** Shows the Hanzi dataset's own mnemonic stories of the word (promptId) in place of generated ones. */
    suspend fun showLocalStories(
        promptId: String,
        selectedWords: List<Word>,
        selectedMnemonics: List<String>,
        selectedImages: List<String>,
        errorMessage: String
    ) {
        // Each local story gets the id "local:" plus its character, is not liked, and is labelled
        // with the dataset name.
        val stories = CompositionLookup(app.hanziMetadataRepository).localStories(promptId)
            .map { StoryEntry("local:${it.character}", it.text, false, "Hanzi dataset") }
        // Clears the generating flag and shows errorMessage as the status.
        uiState.value = uiState.value.copy(
            chunks = buildChunks(selectedWords, selectedMnemonics, selectedImages, stories),
            isGenerating = false,
            statusMessage = errorMessage
        )
    }

    companion object {
        /** Loads a word: its entries, mnemonics, composition and posters first, then its stories. */
        @JvmStatic
        suspend fun loadChunks(repository: StoryRepository, vocab: String, force: Boolean) {
            val state = repository.uiState
            // Clears the old cards and shows the loading state before the first suspension, so the
            // previous word's cards are not left on screen.
            state.value = EntertainerUiState(vocab, emptyList(), true, "Loading $vocab…")
            val settings = repository.likedStories.settingsFlow.first()
            val selection = repository.loadVocab(vocab)
            val lookup = CompositionLookup(repository.app.hanziMetadataRepository)
            // Example texts come first, then composition texts, in one mnemonic list.
            val mnemonics = lookup.lookupExamples(vocab).map { it.text } + lookup.lookupComposition(vocab).map { it.text }
            val request = StoryRequest(vocab, selection.words, mnemonics, posterAssets(repository.app, vocab))
            // Shows the cards without stories first, so they appear before generation starts.
            state.value = state.value.copy(chunks = buildChunks(request.words, request.mnemonics, request.images, emptyList()))
            // The word itself serves as the promptId.
            repository.generate(vocab, selection, request, settings, vocab)
        }

        /** Placeholder art: posters/<code point in hex>.png (好 is 597d) for each character of the word that has one. */
        fun posterAssets(app: Application, word: String): List<String> {
            // A null asset listing becomes an empty set, so no posters are found.
            val posters = app.assets.list("posters").orEmpty().toSet()
            // Code points are distinct and in lowercase hex: 好好 gives only 597d, and becomes
            // posters/597d.png if that file exists.
            return word.codePoints().toArray().map { Integer.toHexString(it) }.distinct()
                .filter { "$it.png" in posters }.map { "posters/$it.png" }
        }
    }
}
