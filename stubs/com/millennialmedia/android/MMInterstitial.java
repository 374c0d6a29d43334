// Stand-in for the Millennial Media interstitial: a fetch completes with an ad available; a display launches, then closes the overlay.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MMInterstitial implements MMAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private RequestListener listener;
    private String apid;
    private boolean adAvailable;

    public MMInterstitial(Context context) {
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    /**
     * Unlike the SDK's network fetch, which can fail, this always posts requestCompleted with an
     * ad available, ignoring the apid.
     */
    public void fetch() {
        main.post(() -> {
            adAvailable = true;
            if (listener != null) {
                listener.requestCompleted(this);
            }
        });
    }

    public boolean display() {
        if (!adAvailable) {
            return false;
        }
        adAvailable = false;
        if (listener != null) {
            listener.MMAdOverlayLaunched(this);
            listener.MMAdOverlayClosed(this);
        }
        return true;
    }

    public boolean isAdAvailable() {
        return adAvailable;
    }
}
