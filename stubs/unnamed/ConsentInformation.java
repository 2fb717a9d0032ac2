// Stand-in for the UMP consent service's ConsentInformation (not served): no consent region, so privacy options are never required.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The consent service's information for the app (a stand-in: no consent region, so privacy options
 * are never required). An update records that and reports success on the main thread.
 */
public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean initialized;
    public final ConsentStorage storage;

    public ConsentInformation(ConsentStorage storage) {
        this.storage = storage;
    }

    public void requestConsentInfoUpdate(Activity activity, RoutingRulesLoader params, final RequestListener onSuccess, final RequestListener onFailure) {
        storage.prefs.edit().putString("privacy_options_requirement_status", "NOT_REQUIRED").apply();
        synchronized (lock) {
            initialized = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }
}
