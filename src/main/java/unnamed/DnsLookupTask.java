package unnamed;

import android.net.Network;

import java.net.InetAddress;
import java.util.concurrent.Callable;

/** Resolves the exit-address service's host through the given network. */
public final class DnsLookupTask implements Callable<InetAddress[]> {
    public final Network network;

    public DnsLookupTask(int kind, Network network) {
        this.network = network;
    }

    @Override
    public InetAddress[] call() throws Exception {
        return network.getAllByName("api.ipify.org");
    }
}
