package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

/** A signal adapter for one request; mode 0 rewarded, 1 banner, 2 interstitial. */
public final class Adapter {
    public Adapter(ClientApi clientApi, Context context, int version, Pool pool, AdapterRequest request, Listener listener,
            ScheduledExecutorService executor, TaskRunner taskRunner, Timings timings, TimeProvider timeProvider, int mode) {
    }
}
