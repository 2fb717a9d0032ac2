package unnamed;

/** Told whether an intent the web page asked for was opened, and of status changes on the way. */
public interface OpenIntentListener {
    void onResult(boolean result);

    void onStatus(int status);
}
