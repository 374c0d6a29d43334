/*
 * Robolectric starts the app from its manifest. These checks confirm that WFApplication is the
 * application class and that WFBroadcastReceiver is declared as a receiver.
 */
package com.wf.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;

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

    @Test
    public void theManifestDeclaresWFBroadcastReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(app, WFBroadcastReceiver.class);
        // getReceiverInfo throws when the receiver is not declared, so the name check also proves
        // that it is present.
        assertEquals(WFBroadcastReceiver.class.getName(), app.getPackageManager().getReceiverInfo(receiver, 0).name);
    }
}
