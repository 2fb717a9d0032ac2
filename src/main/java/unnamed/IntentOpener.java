package unnamed;

/** Opens an intent for a web page and reports the outcome to the listener. */
public interface IntentOpener {
}
