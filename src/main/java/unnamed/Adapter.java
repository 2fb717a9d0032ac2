package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

/** A signal adapter for one request; mode 0 rewarded, 1 banner, 2 interstitial. */
public final class Adapter {
    public final ClientApi clientApi;
    public final Context context;
    public final int version;
    public final Pool pool;
    public final AdapterRequest request;
    public final Listener listener;
    public final ScheduledExecutorService executor;
    public final TaskRunner taskRunner;
    public final Timings timings;
    public final TimeProvider timeProvider;
    public final int mode;

    public Adapter(ClientApi clientApi, Context context, int version, Pool pool, AdapterRequest request, Listener listener,
            ScheduledExecutorService executor, TaskRunner taskRunner, Timings timings, TimeProvider timeProvider, int mode) {
        this.clientApi = clientApi;
        this.context = context;
        this.version = version;
        this.pool = pool;
        this.request = request;
        this.listener = listener;
        this.executor = executor;
        this.taskRunner = taskRunner;
        this.timings = timings;
        this.timeProvider = timeProvider;
        this.mode = mode;
    }
}
