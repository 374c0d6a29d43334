// Stand-in for the DoubleClick banner view: a plain coloured placeholder; a load reports success to its listener.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends ViewGroup {

    private String adUnitId;
    private AdSize[] adSizes;
    private AdListener adListener;
    private boolean paused;
    private boolean loadRequested;

    public PublisherAdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, which fetches an ad and throws if the unit ID or size is unset, this stub
     * checks nothing and always reports onAdLoaded.
     */
    public void loadAd(PublisherAdRequest request) {
        loadRequested = true;
        AdLoad.loaded(adListener);
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        adListener = null;
    }
}
