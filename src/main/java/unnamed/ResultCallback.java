package unnamed;

/**
 * Callback that is handed one q03 value through onResult.
 */
public interface ResultCallback {
    void onResult(q03 result);
}
