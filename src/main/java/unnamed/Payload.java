package unnamed;

/** A value handed from one step to the next. */
public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
