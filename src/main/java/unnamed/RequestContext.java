package unnamed;

/** A request context and its label. */
public class RequestContext {
    public String label;
}
