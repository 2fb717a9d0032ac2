/*
 * A binder proxy for the app set ID service; it passes the remote binder and interface descriptor
 * to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy extends BaseBinderProxy implements IInterface {
    public AppSetServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.appset.internal.IAppSetService", 0);
    }
}
