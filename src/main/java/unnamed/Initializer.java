package unnamed;

import android.content.Context;

/** Initializes the SDK for an app; initialize records what it was run with. */
public final class Initializer {
    public final Context context;
    public final Object listener;
    public volatile String initializedWith;

    public Initializer(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
    }

    public void initialize(String arg, Object status) {
        this.initializedWith = arg;
    }
}
