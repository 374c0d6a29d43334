/*
 * Exposes Receiver under the api package as a final class that adds no members.
 */
package com.wf.api;

import com.wf.message.Receiver;

public final class WFBroadcastReceiver extends Receiver {
}
