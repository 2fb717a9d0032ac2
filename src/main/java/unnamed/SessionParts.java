/*
 * Holds up to four parts of a session as plain Objects, plus a kind number.
 */
package unnamed;

import android.content.Context;

/** A session built from its parts; kind tells which parts it holds. */
public final class SessionParts {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public SessionParts(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /**
     * This constructor always sets kind to 4, storing context, shared part, request context and
     * extra in that order.
     */
    public SessionParts(Context context, SharedSessionPart shared, RequestContext requestContext, Object extra) {
        this(context, shared, requestContext, extra, 4);
    }
}
