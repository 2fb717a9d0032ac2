package unnamed;

/** A marker string used inside stored keys. */
public final class KeyMarker {
    public final String value;

    public KeyMarker(String value) {
        this.value = value;
    }
}
