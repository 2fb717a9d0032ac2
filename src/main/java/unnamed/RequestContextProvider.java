package unnamed;

/** Supplies the request context. */
public interface RequestContextProvider {
    RequestContext get();
}
