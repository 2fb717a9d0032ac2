/*
 * Remote update calls for a package that answer through a callback and may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface AppUpdateServiceApi {
    void requestUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback) throws RemoteException;

    void requestUpdate(String packageName, Bundle bundle, UpdateRequestCallback callback) throws RemoteException;
}
