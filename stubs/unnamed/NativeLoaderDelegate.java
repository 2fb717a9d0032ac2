// Stand-in for the Google Mobile Ads native loader service (not served): loads one native ad.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeLoaderDelegate {
    public final String adUnitId;
    public NativeListenerWrapper nativeListener;
    public NativeAdListener adListener;
    public NativeOptionsParcel options;

    public NativeLoaderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeListener(NativeListenerWrapper listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setNativeOptions(NativeOptionsParcel options) throws RemoteException {
        this.options = options;
    }

    public void loadAd(RequestParcel request) throws RemoteException {
        // No request goes out; the ad unit id check alone decides between the failure callback and
        // the loaded callback.
        AdRuntime.post(new Runnable() {
            @Override
            public void run() {
                String error = AdRuntime.checkAdUnit(adUnitId);
                if (error != null) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(error);
                    }
                } else if (nativeListener != null) {
                    nativeListener.callback.onNativeAdLoaded(new NativeAd(adUnitId));
                }
            }
        });
    }
}
