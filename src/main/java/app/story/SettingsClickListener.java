/*
 * Routes three settings buttons by variant: 0 adds an empty entry row, 1 launches
 * GeneratePreviewCoroutine, and any other value launches ReadSettingsAndFinishCoroutine, each
 * coroutine on the scope that Q_2.e gives for the activity.
 */
package app.story;

import android.view.View;

import androidx.lifecycle.Q_2;

import com.lanvitor.ankientertainer.ui.SettingsActivity;

import F1.z_2;

import vocab.VocabEntry;

public final class SettingsClickListener implements View.OnClickListener {
    public final int variant;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0:
                VocabEntry entry = new VocabEntry();
                this.activity.addEntryRow(entry);
                // Renumbering after the add gives the new row its number along with the rest.
                this.activity.renumberRows();
                break;
            case 1:
                // The lambda ignores its scope and passes the activity and the continuation on.
                z_2.n(Q_2.e(this.activity), null, null, (scope, continuation) -> GeneratePreviewCoroutine.GeneratePreviewCoroutine(activity, continuation), 3);
                break;
            default:
                SettingsActivity settingsActivity = this.activity;
                z_2.n(Q_2.e(settingsActivity), null, null, (scope, continuation) -> ReadSettingsAndFinishCoroutine.ReadSettingsAndFinishCoroutine(settingsActivity, continuation), 3);
                break;
        }

    }
}
