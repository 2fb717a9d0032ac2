/*
 * Receives values keyed by an int code; flush is called separately.
 */
package unnamed;

public interface Monitor {
    void report(int code, Object value);

    void flush();
}
