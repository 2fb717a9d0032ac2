/*
 * Holds the ad SDK's setting keys with their defaults, and a process-wide context that is set once
 * by ensureInitialized.
 */
package unnamed;

import android.content.Context;

/** Setting keys of the ad SDK. */
public final class Keys {
    public static final LongKey TIMINGS_FIRST = new LongKey("gads:timeout_signal_collection_in_ms", 1000L);
    public static final LongKey TIMINGS_SECOND = new LongKey("gads:timeout_query_json_in_ms", 3000L);
    public static final LongKey skipSignals = new LongKey("gads:skip_signals:enabled", Boolean.FALSE);
    public static final SettingKey LAUNCH_WITH_OPTIONS = new SettingKey("gads:launch_with_options:enabled", Boolean.FALSE);
    public static final SettingKey OPT_OUT_CUSTOM_TAB = new SettingKey("gads:custom_tab_opt_out:enabled", Boolean.FALSE);
    public static final SettingKey ADD_CUSTOM_TAB_FLAGS = new SettingKey("gads:custom_tab_flags:enabled", Boolean.FALSE);
    /**
     * Volatile, so a context stored on one thread is visible to other threads.
     */
    public static volatile Context context;

    private Keys() {
    }

    public static void ensureInitialized(Context context) {
        if (Keys.context == null) {
            // Prefers the application context so that no activity is held in the static field, and
            // uses the given context when that is null. Later calls keep the first stored value.
            Keys.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
