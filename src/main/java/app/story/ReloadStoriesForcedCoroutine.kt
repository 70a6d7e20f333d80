/*
 * Reloads stories for one topic by calling loadStories with force set to true.
 */
package app.story

class ReloadStoriesForcedCoroutine(
    private val repository: StoryRepository,
    private val topic: String
) {
    suspend operator fun invoke() {
        repository.loadStories(topic = topic, force = true)
    }
}
