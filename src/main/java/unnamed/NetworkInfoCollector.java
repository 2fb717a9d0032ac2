/*
 * Collects network signals into a caller's map. start() wraps a NetworkCallbackRegistrar task in a
 * future, queues it on the supplied executor and returns that future at once. c(HashMap) reads the
 * capabilities field under this object's monitor and writes both the raw capabilities and a
 * transport code derived from them. capabilities and network begin null. b and putViewSignals add
 * nothing to the map.
 */
package unnamed;

import android.content.Context;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkInfoCollector implements StartableCollector, RequestSignalCollector {
    public final Context context;
    public NetworkCapabilities capabilities;
    public final ExecutorService executor;
    public Network network;

    public NetworkInfoCollector(Context context, ExecutorService executorService) {
        this.capabilities = null;
        this.network = null;
        this.context = context;
        this.executor = executorService;
    }

    @Override
    public final ListenableFuture start() {
        NetworkCallbackRegistrar task = new NetworkCallbackRegistrar(18, this);
        // Executors.callable adapts the Runnable task to a Callable whose result is null.
        CallableFutureTask future = new CallableFutureTask(Executors.callable(task, null));
        this.executor.execute(future);
        return future;
    }

    @Override
    public final void b(HashMap hashMap) {
    }

    @Override
    public final void c(HashMap hashMap) {
        NetworkCapabilities current;
        synchronized (this) {
            current = this.capabilities;
        }
        // "ntc" holds the capabilities object itself, which is null while the field is unset.
        hashMap.put("ntc", current);
        // -1 is kept when capabilities is null or reports none of the three transports checked
        // below.
        long transportType = -1;
        synchronized (this) {
            NetworkCapabilities networkCapabilities = this.capabilities;
            if (networkCapabilities != null) {
                // VPN is tested first, so capabilities that report both VPN and Wi-Fi transports
                // give 2, not 1.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    transportType = 2;
                } else if (this.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    transportType = 1;
                } else if (this.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    transportType = 0;
                }
            }
        }
        Long boxedType = Long.valueOf(transportType);
        hashMap.put("nt", boxedType);
    }

    @Override
    public final void putViewSignals(HashMap hashMap, Context context, View view) {
    }
}
