// Stand-in for the Google Mobile Ads NativeAd (not served): a loaded native ad of one ad unit, its assets named by the stand-in.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "Native ad of " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Ad service stand-in";
    }
}
