package unnamed;

/** Passes each collected value and the continuation on to the wrapped collector. */
public final class CollectorAdapter implements SuspendFunction2 {
    public final SuspendFunction2 collector;

    public CollectorAdapter(SuspendFunction2 collector, Continuation completion, int variant) {
        this.collector = collector;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return collector.invoke(value, continuation);
    }
}
