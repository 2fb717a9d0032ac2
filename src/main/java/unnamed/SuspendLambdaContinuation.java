/*
 * Continuation for a suspending TaskRunner call: on resumption it stores the result and re-enters
 * TaskRunner.runSuspending with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationBase {
    public final TaskRunner owner;
    public TaskRunner firstState;
    public TaskHandle secondState;
    public Object result;
    public int label;

    public SuspendLambdaContinuation(TaskRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the lower bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.runSuspending(owner, this);
    }
}
