/*
 * Takes one Event handed to it.
 */
package unnamed;

public interface EventSink {
    void accept(Event event);
}
