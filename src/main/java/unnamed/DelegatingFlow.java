/*
 * Passes DataFlow calls to another flow: collect first wraps the collector function in a
 * CollectorAdapter, while getData returns the delegate's result unchanged.
 */
package unnamed;

public final class DelegatingFlow implements DataFlow {
    public final DataFlow delegate;

    public DelegatingFlow(DataFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(SuspendFunction2 suspendFunction2, Continuation continuation) {
        CollectorAdapter adapter = new CollectorAdapter(suspendFunction2, null, 0);
        return this.delegate.collect(adapter, continuation);
    }

    @Override
    public final DataSnapshot getData() {
        return this.delegate.getData();
    }
}
