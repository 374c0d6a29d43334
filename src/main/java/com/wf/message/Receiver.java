/*
 * Android broadcast receiver whose onReceive does nothing with any intent it gets.
 */
package com.wf.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
