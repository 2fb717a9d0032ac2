/*
 * Holds what a bound service client is built with: context, looper, client id, settings and the
 * connect and failure callbacks. The abstract methods leave it to each subclass to say which
 * service to bind and how to talk to it. The class itself only stores what it is given.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Base of a client bound to a Play services API; subclasses name the service. */
public abstract class ServiceClientBase {
    public final Context context;
    public final Looper looper;
    public final int clientId;
    public final RequestWrapper settings;
    public final ConnectedCallback connectedCallback;
    public final ConnectionFailedCallback failedCallback;

    public ServiceClientBase(Context context, Looper looper, int clientId, RequestWrapper settings, ConnectedCallback connectedCallback, ConnectionFailedCallback failedCallback) {
        this.context = context;
        this.looper = looper;
        this.clientId = clientId;
        this.settings = settings;
        this.connectedCallback = connectedCallback;
        this.failedCallback = failedCallback;
    }

    /**
     * Turns the IBinder received on binding into the service's interface object.
     */
    public abstract IInterface createServiceInterface(IBinder iBinder);

    public abstract Feature[] getFeatures();

    public abstract String getServiceDescriptor();

    /**
     * The intent action used to start or bind the remote service, paired with getServiceDescriptor
     * to identify it.
     */
    public abstract String getStartServiceAction();

    /**
     * The lowest version of the service APK this client accepts.
     */
    public abstract int getMinApkVersion();

    public abstract boolean requiresGooglePlayServices();
}
