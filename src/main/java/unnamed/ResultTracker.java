package unnamed;

/** Records how a launch went. */
public interface ResultTracker {
    void record(int code);

    void recordSuccess(boolean success);
}
