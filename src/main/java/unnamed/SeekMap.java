/*
 * Exposes one value: a duration, which getDurationUs gives in microseconds.
 */
package unnamed;

public interface SeekMap {
    long getDurationUs();
}
