/*
 * Generates generationCount stories one after another from the words collected from the selection.
 * After each story it publishes progress and the partial results to the repository's shared
 * uiState. On each pass, the accumulated stories list is rebuilt into chunks together with the
 * selected words, mnemonics and images. Completion and cancellation both set isGenerating to
 * false. An error sets it to false only if some stories exist; otherwise the job delegates to
 * showLocalStories.
 */
package app.story

import app.chunks.buildChunks
import app.data.WordSelection
import app.data.collectWords
import app.settings.GenerationSettings
import java.util.UUID
import java.util.concurrent.CancellationException

class StoryGenerationJob(
    private val selection: WordSelection,
    private val generationCount: Int,
    private val storyRepository: StoryRepository,
    private val settings: GenerationSettings,
    private val selectedWords: List<Word>,
    private val selectedMnemonics: List<String>,
    private val selectedImages: List<String>,
    private val promptId: String,
    private val progressSuffix: String,
    private val topic: String
) {

    suspend operator fun invoke() {
        val stories = mutableListOf<StoryEntry>()
        val helper = storyRepository.uiState
        try {
            val words = collectWords(selection)
            // For example, with generationCount 3 the status reads "Generating chunk 1 of 3…",
            // then chunk 2 and chunk 3, each with progressSuffix appended. A count of 0 skips the
            // loop and goes straight to Ready.
            repeat(generationCount) { index ->
                helper.value = helper.value.copy(
                    statusMessage = "Generating chunk ${index + 1} of $generationCount…$progressSuffix"
                )
                val client = storyRepository.llmClient
                // The client is read from the repository on every iteration, and each story
                // receives a random UUID id and starts out unliked.
                val generated = client.generateStory(words, topic, client::onProgress)
                stories += StoryEntry(
                    id = UUID.randomUUID().toString(),
                    text = generated.text,
                    isLiked = false,
                    modelName = generated.model
                )
                helper.value = helper.value.copy(
                    chunks = buildChunks(selectedWords, selectedMnemonics, selectedImages, stories)
                )
            }
            // Any settings warnings are joined with ", " after the Ready status.
            helper.value = helper.value.copy(
                isGenerating = false,
                statusMessage = if (settings.warnings.isEmpty()) {
                    "Ready"
                } else {
                    "Ready — ${settings.warnings.joinToString()}"
                }
            )
        } catch (cancellation: CancellationException) {
            // This catch must come before the generic Exception catch because
            // CancellationException is itself an Exception; stories finished before cancellation
            // are kept in the chunks.
            helper.value = helper.value.copy(
                chunks = buildChunks(selectedWords, selectedMnemonics, selectedImages, stories),
                isGenerating = false,
                statusMessage = "Generation stopped."
            )
        } catch (error: Exception) {
            // A failure in collectWords or in the first generation leaves stories empty and
            // triggers the local fallback, while later failures keep the partial chunks and show
            // the error message.
            if (stories.isEmpty()) {
                // Nothing was generated: fall back to the locally built mnemonic stories
                storyRepository.showLocalStories(
                    promptId = promptId,
                    selectedWords = selectedWords,
                    selectedMnemonics = selectedMnemonics,
                    selectedImages = selectedImages,
                    errorMessage = "LLM unavailable — showing local mnemonic stories. ${error.message ?: "Generation failed."}"
                )
            } else {
                helper.value = helper.value.copy(
                    chunks = buildChunks(selectedWords, selectedMnemonics, selectedImages, stories),
                    isGenerating = false,
                    statusMessage = error.message ?: "Generation failed."
                )
            }
        }
    }
}
