/*
 * An AutoCloseable whose close declares no checked exception, so callers need no catch.
 */
package unnamed;

public interface UncheckedCloseable extends AutoCloseable {
    @Override
    void close();
}
