package app.story

import com.lanvitor.ankientertainer.ui.MainActivity

/**
 * Collects the view model state for [activity]; the collection never completes.
 */
internal suspend fun MainActivityStateCollector(activity: MainActivity) {
    val viewModel = activity.viewModel
    val state = (viewModel.value as StoryRepository).uiState
    // Each emitted state goes straight to render, in emission order.
    state.collect { uiState -> activity.render(uiState) }
}
