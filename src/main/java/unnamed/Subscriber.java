/*
 * Takes a Listener through attach and offers a reset operation.
 */
package unnamed;

public interface Subscriber {
    void attach(Listener listener);

    void reset();
}
