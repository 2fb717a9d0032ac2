/*
 * Declares one no-argument callback, onLaunched, that returns nothing.
 */
package unnamed;

public interface LaunchListener {
    void onLaunched();
}
