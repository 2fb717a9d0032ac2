/*
 * Interface returning the current time in milliseconds; Timings reads it once in its constructor.
 */
package unnamed;

public interface TimeProvider {
    long currentTimeMillis();
}
