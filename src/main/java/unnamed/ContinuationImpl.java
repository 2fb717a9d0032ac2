/*
 * Runs a coroutine step by hand: resumeWith calls invokeSuspend and, unless the step suspended,
 * passes its outcome to completion. The context comes from completion, or is empty when there is
 * none. Subclasses supply create and invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** A coroutine body: resuming runs invokeSuspend and hands its result to the completion. */
public abstract class ContinuationImpl implements Continuation {
    public final kotlin.coroutines.Continuation completion;

    protected ContinuationImpl(int arity, kotlin.coroutines.Continuation completion) {
        this.completion = completion;
    }

    public abstract kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // The suspended marker means the step will be resumed later, so completion must not be
            // told yet.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable t) {
            // A thrown error becomes a failure Result, so completion is resumed with it instead of
            // the exception escaping.
            outcome = kotlin.ResultKt.createFailure(t);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
