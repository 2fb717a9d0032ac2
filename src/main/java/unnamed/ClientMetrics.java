/*
 * Holds four untyped, public metric fields, each null until assigned.
 */
package unnamed;

public final class ClientMetrics {
    public Object window;
    public Object logSourceMetrics;
    public Object globalMetrics;
    public Object appNamespace;
}
