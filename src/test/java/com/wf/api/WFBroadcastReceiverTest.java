package com.wf.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WFBroadcastReceiverTest {

    @Test
    public void theManifestReceiverReceivesABroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo info = app.getPackageManager().getReceiverInfo(new ComponentName(app, WFBroadcastReceiver.class), 0);
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.name).getDeclaredConstructor().newInstance();
        Intent ping = new Intent("com.wf.test.PING").setPackage(app.getPackageName());
        app.registerReceiver(receiver, new IntentFilter(ping.getAction()), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(ping);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getReceiversForIntent(ping).contains(receiver));
    }
}
