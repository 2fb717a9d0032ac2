// Stand-in for the Google Mobile Ads flag set-up (not served).
package unnamed;

import android.content.Context;

public final class AdFlags {
    public static final FlagKey backgroundLoad = new FlagKey("gads:load_native_in_background:enabled", Boolean.FALSE);
    public static volatile Context context;

    private AdFlags() {
    }

    public static void initialize(Context context) {
        if (AdFlags.context == null) {
            AdFlags.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
