package unnamed;

/** A producer whose lazily made resource lazyResource is closed when it completes; stateSink takes its final state. */
public final class LazyResourceProducer {
    public interface State {
        void y(Object state);
    }

    public final State stateSink;
    public final SynchronizedLazy lazyResource;

    public LazyResourceProducer(State h, SynchronizedLazy j) {
        this.stateSink = h;
        this.lazyResource = j;
    }
}
