/*
 * Holds a TimeSource clock, a RequestContext and a long value, each in a final field set once by
 * the constructor.
 */
package unnamed;

public final class RequestContextEntry {
    public final TimeSource clock;
    public final RequestContext requestContext;
    public final long value;

    public RequestContextEntry(TimeSource clock, RequestContext context, long value) {
        this.clock = clock;
        this.requestContext = context;
        this.value = value;
    }
}
