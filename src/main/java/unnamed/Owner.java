package unnamed;

/** Owns a factory for its value and a lazily made array of entries. */
public final class Owner {
    public final EntryFactory factory;
    public final Lazy entries;

    public Owner(EntryFactory factory, Lazy entries) {
        this.factory = factory;
        this.entries = entries;
    }
}
