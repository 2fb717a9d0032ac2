// Stand-in for the Google Mobile Ads ClientApi (not served): the entry the ad adapters are made through.
package com.google.android.gms.ads.internal;

public class ClientApi {
}
