// Stand-in for the Google Mobile Ads overlay info parcel (the ads SDK is not served).
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
}
