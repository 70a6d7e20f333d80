/*
 * Holds the prompt, the lists, the vocab and the step label that StoryRepository.generate keeps
 * across a suspension; on resumption, invokeSuspend saves the result, sets the top bit of label
 * and calls generate with null arguments and this object.
 */
package app.story;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerateContinuation extends ContinuationImpl {
    public String prompt;
    public List pending;
    public List collected;
    public List chunks;
    public String vocab;
    public Object result;
    public int label;
    public final StoryRepository viewModel;

    public GenerateContinuation(StoryRepository viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.viewModel.generate(null, null, null, null, null, this);
    }
}
