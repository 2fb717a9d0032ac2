package unnamed;

/** A producer whose lazily made resource is closed when it completes; stateSink takes its final state. */
public final class LazyResourceProducer {
    public interface StateSink {
        void accept(Object state);
    }

    public final StateSink stateSink;
    public final SynchronizedLazy lazyResource;

    public LazyResourceProducer(StateSink stateSink, SynchronizedLazy lazyResource) {
        this.stateSink = stateSink;
        this.lazyResource = lazyResource;
    }
}
