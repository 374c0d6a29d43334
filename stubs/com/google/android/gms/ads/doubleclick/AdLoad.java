// Part of the ad SDK stand-in: reports a load or a show to a listener on the main thread, as the SDK does.
package com.google.android.gms.ads.doubleclick;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

final class AdLoad {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdLoad() {
    }

    static void loaded(final AdListener listener) {
        if (listener != null) {
            MAIN.post(listener::onAdLoaded);
        }
    }

    static void failed(final AdListener listener, final int errorCode) {
        if (listener != null) {
            MAIN.post(() -> listener.onAdFailedToLoad(errorCode));
        }
    }

    static void shown(final AdListener listener) {
        if (listener != null) {
            MAIN.post(() -> {
                listener.onAdOpened();
                listener.onAdClosed();
            });
        }
    }
}
