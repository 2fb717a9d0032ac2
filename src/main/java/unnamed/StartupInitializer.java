package unnamed;

import android.app.Application;

/** Remote-config defaults and the first ad loads, once per process. */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize(Application application) {
        // Kind 4 takes the default branch of thenOnSuccess: it stores the version-code defaults.
        new MultiCallback(4).thenOnSuccess(null);
        AdCacheManager.INSTANCE.loadAdsFor(AdSlot.values());
    }
}
