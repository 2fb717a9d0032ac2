/*
 * Client-side Binder proxy that marshals update requests into Parcels and sends them to a remote
 * service as one-way transactions. Both methods write the same layout: interface token, package
 * name, a presence marker, the bundle and the callback binder. They differ only in transaction
 * code, 3 for requestUpdateInfo and 2 for requestUpdate.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateServiceApi, IInterface {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcel.writeString(packageName);
        // The 1 marks that a non-null Parcelable follows, as in the usual AIDL layout; bundle must
        // be non-null or writeToParcel throws NullPointerException.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        try {
            // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and no reply parcel is
            // read; results can only come back through the callback binder.
            this.remote.transact(3, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void requestUpdate(String packageName, Bundle bundle, UpdateRequestCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcel.writeString(packageName);
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        try {
            this.remote.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
