/*
 * Pairs a service connection with a SessionCallback. The connection turns the binder it is given
 * into an HsdpServiceProxy under its descriptor and drops it on disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/** Client of the HSDP service: connection holds the bound service, callback gets its replies. */
public final class HsdpClient {
    public static final class Connection implements ServiceConnection {
        public final String descriptor;
        /**
         * Volatile because the binding callbacks set it on one thread while other threads read it;
         * it is null before connecting and after a disconnect.
         */
        public volatile IInterface service;

        public Connection(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The proxy gets the descriptor fixed when this connection was built.
            this.service = new HsdpServiceProxy(binder, this.descriptor);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            this.service = null;
        }
    }

    public final Connection connection;
    public final SessionCallback callback;

    public HsdpClient(Connection connection, SessionCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }
}
