/*
 * Posts a Runnable to the main looper; it runs later on the UI thread, even when this is called
 * from that thread.
 */
package com.wf.message;

import android.os.Handler;
import android.os.Looper;

public final class UiThread {

    public static void runOnUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
