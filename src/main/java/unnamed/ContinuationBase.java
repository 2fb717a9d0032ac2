package unnamed;

/** A coroutine step on Kotlin's own continuation machinery; subclasses give invokeSuspend. */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation {
    protected ContinuationBase(ContinuationBase completion) {
        super(completion);
    }
}
