/*
 * Resumes StoryRepository.loadVocab: invokeSuspend saves the result, sets the top bit of label and
 * calls loadVocab with a null first argument and this object.
 */
package app.story;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadVocabContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoryRepository viewModel;

    public LoadVocabContinuation(StoryRepository viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.viewModel.loadVocab(null, this);
    }
}
