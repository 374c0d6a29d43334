// Stand-in for the DoubleClick interstitial: a load reports success (no fill while failingLoads lasts), a show reports opened, then closed.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class PublisherInterstitialAd {

    public static int failingLoads;

    private String adUnitId;
    private AdListener adListener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        if (failingLoads > 0) {
            failingLoads--;
            AdLoad.failed(adListener, AdRequest.ERROR_CODE_NO_FILL);
        } else {
            AdLoad.loaded(adListener);
        }
    }

    /**
     * Opens and closes at once, even unloaded, unlike the SDK.
     */
    public void show() {
        AdLoad.shown(adListener);
    }
}
