/*
 * Interface with one method that takes and returns a StackTraceElement array.
 */
package unnamed;

public interface TraceFilter {
    StackTraceElement[] dedupeStackTrace(StackTraceElement[] trace);
}
