package unnamed;

import android.content.Context;

/** Installs AppCompat's view factory as soon as the activity has its context. */
public final class CompatContextListener {
    public final CompatActivity activity;

    public CompatContextListener(CompatActivity activity) {
        this.activity = activity;
    }

    public final void onContextAvailable(Context context) {
        activity.getDelegate().installViewFactory();
    }
}
