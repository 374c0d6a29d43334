/*
 * Runs LoaderStopTask against a Robolectric WebView whose stopLoading only counts calls. It checks
 * that one run stops the host view's loading exactly once.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderStopTaskTest {

    /**
     * Counts stopLoading calls. JUnit creates a fresh test instance for each test, so the count
     * starts at zero.
     */
    private int stops;

    @Test
    public void stopsTheLoadingOfItsHostsView() {
        WebView view = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void stopLoading() {
                stops++;
            }
        };
        new LoaderStopTask(new LoaderHost(view)).run();
        assertEquals(1, stops);
    }
}
