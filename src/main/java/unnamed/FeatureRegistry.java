package unnamed;

/** Where the feature flags are kept. */
public final class FeatureRegistry {
    public static final class Entry {
        public final Object holder = new FlagHolder();
    }

    public static final FeatureRegistry INSTANCE = new FeatureRegistry();
    public final Entry registry = new Entry();
}
