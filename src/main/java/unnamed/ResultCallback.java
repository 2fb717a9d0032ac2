package unnamed;

/**
 * Callback that is handed one CallbackResult value through onResult.
 */
public interface ResultCallback {
    void onResult(CallbackResult result);
}
