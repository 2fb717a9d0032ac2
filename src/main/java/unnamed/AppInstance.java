/*
 * Pairs a context with its options; deleted is a public flag that callers set, and ensureActive
 * throws IllegalStateException once it is true.
 */
package unnamed;

import android.content.Context;

/** A configured app instance; unusable once deleted. */
public final class AppInstance {
    public final Context context;
    public final AppOptions options;
    public boolean deleted;

    public AppInstance(Context context, AppOptions options) {
        this.context = context;
        this.options = options;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("App instance was deleted");
        }
    }
}
