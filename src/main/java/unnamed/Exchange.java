package unnamed;

/** One finished HTTP call whose response body is read by the callback. */
public final class Exchange {
    public final HttpCall call;

    public Exchange(HttpCall call) {
        this.call = call;
    }
}
