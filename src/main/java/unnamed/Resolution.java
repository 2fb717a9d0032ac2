package unnamed;

/** What a ClassResolver resolved an object to. */
public final class Resolution {
    public final Object value;

    public Resolution(Object value) {
        this.value = value;
    }
}
