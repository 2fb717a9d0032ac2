package unnamed;

import android.app.Application;

/** The stored night mode, remote-config defaults, fetch settings and fetch, and the first ad loads, once per process. */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize(Application application) {
        ThemeHelper.applyNightMode();
        // Kind 4 takes the default branch of thenOnSuccess: it stores the version-code defaults;
        // on their result kind 6 stores the fetch settings, then kind 5 fetches and activates.
        new MultiCallback(4).thenOnSuccess(null)
                .onSuccessTask(ImmediateExecutor.INSTANCE, new MultiCallback(6))
                .onSuccessTask(ImmediateExecutor.INSTANCE, new MultiCallback(5));
        AdCacheManager.INSTANCE.loadAdsFor(AdSlot.values());
    }
}
