package unnamed;

public final class UnfinishedWork {
    public static final String TAG = "WM-UnfinishedWorkListener";
    /** The longest wait between checks: one hour. */
    public static final long DELAY = 3600000L;
}
