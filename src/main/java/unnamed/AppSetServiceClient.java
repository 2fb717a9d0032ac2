/*
 * Client for the Google Play services App Set service, built on ServiceClientBase. It supplies the
 * service descriptor, start action and feature list, requires Google Play services, and turns the
 * bound IBinder into the service interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetServiceClient extends ServiceClientBase {


    public AppSetServiceClient(Context context, Looper looper, int clientId, RequestWrapper requestWrapper, ConnectedCallback connectedCallback, ConnectionFailedCallback failedCallback) {
        super(context, looper, clientId, requestWrapper, connectedCallback, failedCallback);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            return null;
        }
        // Returns the local interface when it is already an AppSetServiceProxy, otherwise wraps
        // the binder in a new proxy; a null binder gives null.
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return queryLocalInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getFeatures() {
        return AppSetFeatures.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
