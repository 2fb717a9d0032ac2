package unnamed;

/** The property names an adapter selects, in index order. */
public final class FieldOptions {
    public final String[] names;

    private FieldOptions(String[] names) {
        this.names = names;
    }

    public static FieldOptions create(String... names) {
        return new FieldOptions(names.clone());
    }
}
