/*
 * Interface extending FlowCollector that adds no members of its own.
 */
package unnamed;

public interface ValueCollector extends FlowCollector {
}
