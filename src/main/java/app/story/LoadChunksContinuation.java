/*
 * Keeps the vocab, request, chunk lists, loading flag, index and step label of
 * StoryRepository.loadChunks between suspensions; on resumption, invokeSuspend saves the result,
 * sets the top bit of label and calls loadChunks again with a null vocab, false and this object.
 */
package app.story;

import java.util.ArrayList;
import java.util.List;

import app.data.StoryRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChunksContinuation extends ContinuationImpl {
    public String vocab;
    public StoryRequest request;
    public List chunks;
    public List pending;
    public ArrayList collected;
    public boolean loading;
    public int index;
    public Object result;
    public int label;
    public final StoryRepository viewModel;

    public LoadChunksContinuation(StoryRepository viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return StoryRepository.loadChunks(this.viewModel, (String)null, false, this);
    }
}
