/*
 * Pairs a value with the ValueScope it belongs to.
 */
package unnamed;

public interface ScopedValue {
    Object getValue();

    ValueScope getScope();
}
