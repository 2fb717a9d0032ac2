package unnamed;

/** Hears reward outcomes the screen reacts to. */
public interface ConsentCallback {
    void onCap();

    void refresh();
}
