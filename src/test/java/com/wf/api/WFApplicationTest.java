package com.wf.api;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WFApplicationTest {

    @Test
    public void theAppStartsWithWFApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WFApplication);
    }
}
