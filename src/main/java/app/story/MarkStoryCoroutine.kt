/*
 * Toggles a story's liked state by writing an add or remove edit to the liked-stories data store,
 * then flipping the isLiked flag of the matching entry in the shared UI state.
 */
package app.story

import androidx.datastore.preferences.core.edit
import app.data.AddLikedStoryEdit
import app.data.LikedStory
import app.data.RemoveLikedStoryEdit
import app.data.likedStoriesDataStore

class MarkStoryCoroutine(
    private val storyEntry: StoryEntry,
    private val repository: StoryRepository,
    private val word: String,
    private val storyId: String
) {

    suspend operator fun invoke() {
        if (!storyEntry.isLiked) {
            repository.likedStories.app.likedStoriesDataStore.edit(
                AddLikedStoryEdit(
                    word,
                    LikedStory(storyEntry.id, storyEntry.text, storyEntry.modelName)
                )
            )
        } else {
            repository.likedStories.app.likedStoriesDataStore.edit(
                RemoveLikedStoryEdit(word, storyId)
            )
        }
        // This runs only after the store edit returns, so an edit that throws leaves the UI
        // unchanged; the new flag is the negation of the captured storyEntry.isLiked, not of the
        // chunk's current value.
        repository.uiState.value = repository.uiState.value.copy(
            chunks = repository.uiState.value.chunks
                .map { entry ->
                    if (entry.id == storyId) entry.copy(isLiked = !storyEntry.isLiked) else entry
                }
        )
    }
}
