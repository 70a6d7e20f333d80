/*
 * Reloads stories for one topic by calling loadStories with force set to false.
 */
package app.story

class ReloadStoriesCoroutine(
    private val repository: StoryRepository,
    private val topic: String
) {
    suspend operator fun invoke() {
        repository.loadStories(topic = topic, force = false)
    }
}
