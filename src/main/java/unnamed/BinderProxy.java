/*
 * Binder proxy implementing IInterface; its constructor hands the remote binder, descriptor and
 * kind to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy extends BaseBinderProxy implements IInterface {
    public BinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
