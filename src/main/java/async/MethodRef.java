/*
 * A function reference bound to a receiver that receives an id and dispatches by kind. With kind 1
 * it casts the receiver to StoryRepository and toggles the like of the card with that id. Every
 * other kind does nothing. Either way the method returns Unit.
 */
package async;

import F1.b0_2;

import app.story.StoryRepository;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound method reference that the list hands an id to; kind 1 is StoryRepository.toggleLike. */
public final class MethodRef extends FunctionReferenceImpl implements b0_2 {
    public final int kind;

    public MethodRef(int kind, Object receiver, Class owner, String name, String signature, int flags, int arity) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object h(Object value) {
        // The value must be a String and the receiver a StoryRepository, or the casts throw.
        if (kind == 1) {
            ((StoryRepository) this.receiver).toggleLike((String) value);
        }
        return Unit.INSTANCE;
    }
}
