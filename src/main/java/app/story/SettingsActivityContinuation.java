/*
 * Resumes SettingsActivity.showMetadata for the same activity: invokeSuspend saves the result,
 * sets the top bit of label and calls showMetadata again with the activity and this object.
 */
package app.story;

import com.lanvitor.ankientertainer.ui.SettingsActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsActivityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsActivity activity;

    public SettingsActivityContinuation(SettingsActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return SettingsActivity.showMetadata(this.activity, this);
    }
}
