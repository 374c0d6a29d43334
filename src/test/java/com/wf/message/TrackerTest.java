/*
 * Drives the static Tracker state through the WFTracking calls under Robolectric, whose
 * SystemClock stands still unless the test moves it, so a fresh clock reading can be compared with
 * the recorded one. Each test begins with no timer and not stopped.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.wf.api.WFTracking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Before
    public void freshTracker() {
        // The fields are static and outlive each test, so a leftover timer or stop flag would leak
        // into the next test.
        Tracker.timer = null;
        Tracker.stopped = false;
    }

    @Test
    public void startThenStopRecordsTheSessionAndASecondStopDoesNothing() {
        WFTracking.startTrack();
        assertFalse(Tracker.isStopped());
        assertEquals((int) SystemClock.elapsedRealtime(), Tracker.timer.getStart());
        WFTracking.stopTrack(5000L);
        assertTrue(Tracker.isStopped());
        // Ignored: the end stays at the first stop's 5000.
        WFTracking.stopTrack(9000L);
        assertEquals(5000, Tracker.timer.getEnd());
    }

    @Test
    public void eTrackRecordsTheTimeWithoutStopping() {
        WFTracking.startTrack();
        WFTracking.eTrack(7000L);
        assertEquals(7000, Tracker.timer.getEnd());
        assertFalse(Tracker.isStopped());
    }

    @Test
    public void stopWithoutTimeUsesTheClockEvenBeforeAnyStartAndStartRunsAgain() {
        WFTracking.stopTrack();
        assertTrue(Tracker.isStopped());
        assertEquals((int) SystemClock.elapsedRealtime(), Tracker.timer.getEnd());
        WFTracking.startTrack();
        assertFalse(Tracker.isStopped());
    }
}
