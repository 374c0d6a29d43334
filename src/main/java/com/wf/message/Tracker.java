/*
 * Static stopwatch built on one shared Timer2 that ensureInit creates lazily. start records
 * SystemClock.elapsedRealtime as the start and clears the stopped flag. stop and eTrack record a
 * caller-supplied end time, and only stop sets the flag.
 */
package com.wf.message;

import android.os.SystemClock;

public final class Tracker {
    static Timer2 timer;
    static boolean stopped;

    public static void ensureInit() {
        if (timer == null) {
            timer = new Timer2(Tracker.class.getSimpleName());
        }
    }

    public static boolean isStopped() {
        return stopped;
    }

    /**
     * Unlike the other methods, this one does not call ensureInit, so start or ensureInit must
     * have run first. Times are narrowed to int, so values above Integer.MAX_VALUE wrap around.
     */
    public static void stop(long time) {
        timer.setEnd((int) time);
        stopped = true;
    }

    public static void start() {
        ensureInit();
        timer.setStart((int) SystemClock.elapsedRealtime());
        stopped = false;
    }

    /**
     * Sets the end time without touching the stopped flag.
     */
    public static void eTrack(long time) {
        ensureInit();
        timer.setEnd((int) time);
    }
}
