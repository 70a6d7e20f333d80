/*
 * Handles the main screen's two actions, chosen by variant: 0 restarts story loading for the
 * current vocab, and any other value stops generation. Both cancel the repository's running job
 * first, so a new or stopped request never runs alongside an old one.
 */
package app.story;

import kotlinx.coroutines.Job;
import F1.z_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

import androidx.lifecycle.Q_2;

import com.lanvitor.ankientertainer.ui.MainActivity;

public final class MainActionClickListener implements View.OnClickListener {
    public final int variant;
    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                int index = MainActivity.DEFAULT_INDEX;
                StoryRepository repository = (StoryRepository) this.activity.viewModel.getValue();
                EntertainerUiState s = (EntertainerUiState) repository.uiState.getValue();

                String vocab = s.vocab;
                // Without a vocab there is nothing to reload, and the click does nothing, not even
                // cancelling the job.
                if (vocab != null) {
                    Job job = repository.job;
                    if (job != null) {
                        job.cancel(null);
                    }

                    // The coroutine is launched on the scope that Q_2.g gives for the repository,
                    // with the captured vocab.
                    z_2.n(Q_2.g(repository), null, null, (scope, continuation) -> new ReloadStoriesForcedCoroutine(repository, vocab).invoke(continuation), 3);
                }
                break;
            }
            default: {
                int index = MainActivity.DEFAULT_INDEX;

                StoryRepository viewModel = (StoryRepository) this.activity.viewModel.getValue();
                Job job = viewModel.job;
                if (job != null) {
                    job.cancel(null);
                }

                MutableStateFlow state = viewModel.uiState;
                // Mask 3 keeps the chunks already shown, sets loading to false and replaces the
                // status with the stop message.
                state.setValue(EntertainerUiState.copy((EntertainerUiState) state.getValue(), null, "Generation stopped.", 3));
                break;
            }
        }

    }
}
