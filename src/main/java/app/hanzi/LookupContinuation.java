/*
 * Holds resumption state for CompositionLookup.lookupExamples: o stores the resumed result, sets
 * the sign bit of label, and re-enters lookupExamples with a null first argument and this object.
 */
package app.hanzi;

import o1.c_2;

public final class LookupContinuation extends c_2 {
    public final CompositionLookup owner;

    public Object result;
    public int label;

    public CharacterExtraction extraction;

    public LookupContinuation(CompositionLookup owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.lookupExamples(null, this);
    }
}
