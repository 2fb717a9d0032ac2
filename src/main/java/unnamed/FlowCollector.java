/*
 * Takes one emitted value plus the continuation to resume after it.
 */
package unnamed;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
