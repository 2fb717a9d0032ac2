package unnamed;

/** A flow of data snapshots that a suspend function collects. */
public interface DataFlow {
    Object collect(SuspendFunction2 collector, Continuation continuation);

    DataSnapshot getData();
}
