/*
 * A binder proxy for HsdpService that passes the remote binder and descriptor to BaseBinderProxy,
 * with a fixed 0.
 */
package unnamed;

import android.os.IBinder;

public final class HsdpServiceProxy extends BaseBinderProxy implements HsdpService {
    public HsdpServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
