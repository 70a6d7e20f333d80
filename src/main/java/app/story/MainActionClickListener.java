package app.story;

import F1.g0_2;
import F1.z_2;

import I1.S_2;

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
        // Variant 0 reloads the stories for the current vocab. Any other value stops generation.
        switch (variant) {
            case 0: {
                int index = MainActivity.DEFAULT_INDEX;
                StoryRepository repository = (StoryRepository) this.activity.viewModel.getValue();
                EntertainerUiState s = (EntertainerUiState) repository.uiState.h();

                String vocab = s.vocab;
                // Without a vocab, the reload tap does nothing, not even the job call.
                if (vocab != null) {
                    g0_2 job = repository.job;
                    if (job != null) {
                        job.a(null);
                    }

                    z_2.n(Q_2.g(repository), null, null, new ReloadStoriesForcedCoroutine(repository, vocab, null), 3);
                }
                break;
            }
            default: {
                int index = MainActivity.DEFAULT_INDEX;

                StoryRepository viewModel = (StoryRepository) this.activity.viewModel.getValue();
                g0_2 job = viewModel.job;
                if (job != null) {
                    job.a(null);
                }

                S_2 state = viewModel.uiState;
                // Mask 3 keeps the current chunks and sets loading false. The status is set to the
                // stopped message.
                state.k(null, EntertainerUiState.copy((EntertainerUiState) state.h(), null, "Generation stopped.", 3));
                break;
            }
        }

    }
}
