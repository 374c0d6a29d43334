package com.wf.api;

import android.os.SystemClock;

import com.wf.message.Tracker;

public final class WFTracking {

    /**
     * Stops track task.
     *
     * @param time the time
     */
    public static void stopTrack(long time) {
        Tracker.ensureInit();
        if (!Tracker.isStopped()){
            Tracker.stop(time);
        }
    }

    /**
     * Stop track.
     */
    public static void stopTrack() {
        stopTrack(SystemClock.elapsedRealtime());
    }

    /**
     * Start track.
     */
    public static void startTrack() {
        Tracker.start();
    }

    /**
     * E track.
     *
     * @param time the time
     */
    public static void eTrack(long time) {
        Tracker.eTrack(time);
    }

}
