package unnamed;

/** A request batch whose counter u numbers its requests. */
public final class RequestIdSource {
    public final RequestIdCounter idCounter = new RequestIdCounter();
}
