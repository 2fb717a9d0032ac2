/*
 * Declares one hook that takes a long and returns an adjusted long.
 */
package unnamed;

public interface Interceptor {
    long adjust(long value);
}
