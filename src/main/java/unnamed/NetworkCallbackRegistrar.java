/*
 * When run, registers a default-network callback with the system ConnectivityManager. The callback
 * writes the latest network and capabilities into the collector. Both fields are written under the
 * collector's monitor, so a reader that synchronizes on the collector sees them change together.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Registers for default network changes and keeps the collector's network and capabilities. */
public final class NetworkCallbackRegistrar implements Runnable {
    public final int kind;
    public final NetworkInfoCollector collector;

    public NetworkCallbackRegistrar(int kind, NetworkInfoCollector collector) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public void run() {
        final NetworkInfoCollector c = collector;
        ConnectivityManager manager = c.context.getSystemService(ConnectivityManager.class);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                synchronized (c) {
                    c.network = network;
                    c.capabilities = capabilities;
                }
            }

            @Override
            public void onLost(Network network) {
                // On loss both fields are reset, so readers see null rather than a network that is
                // gone.
                synchronized (c) {
                    c.network = null;
                    c.capabilities = null;
                }
            }
        });
    }
}
