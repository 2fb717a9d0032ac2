package unnamed;

/** Media defaults. */
public final class MediaStatics {
    public static final int DEFAULT_VALUE = -1;

    private MediaStatics() {
    }
}
