package unnamed;

/** Receives each value of a flow. */
public interface FlowValueReceiver {
    Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
