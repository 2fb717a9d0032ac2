// Stand-in for the Google Mobile Ads background load task (not served).
package unnamed;

import android.os.RemoteException;

public final class LoadRunnable implements Runnable {
    public final NativeLoader loader;
    public final int kind;
    public final RequestParcel request;

    public LoadRunnable(NativeLoader loader, int kind, RequestParcel request) {
        this.loader = loader;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.delegate.loadAd(RequestMapper.toRequest(loader.context, request));
        } catch (RemoteException e) {
            AdLog.logError("Failed to load ad.", e);
        }
    }
}
