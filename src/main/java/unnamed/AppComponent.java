package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Holds the one app engine of the process, made on first use from the application context; also
 * writes the app's debug and warning log lines.
 */
public final class AppComponent {
    public static final AppComponent INSTANCE = new AppComponent();
    public static final AppComponent Companion = INSTANCE;
    public static final AppComponent shared = INSTANCE;
    public static final AppComponent DEFAULT = INSTANCE;
    private volatile AppEngine engine;

    private AppComponent() {
    }

    public AppEngine get(Context context) {
        AppEngine current = engine;
        if (current == null) {
            synchronized (this) {
                current = engine;
                if (current == null) {
                    current = new AppEngine(context.getApplicationContext());
                    engine = current;
                }
            }
        }
        return current;
    }

    public AppEngine from(Context context) {
        return get(context);
    }

    public void debug(String message) {
        Log.d("JellyVPN", message);
    }

    public void warn(String message, Throwable error) {
        Log.w("JellyVPN", message, error);
    }
}
