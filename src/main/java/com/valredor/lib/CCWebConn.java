/*
 * Requests a URL on a new thread and discards the reply. Only the response code is read before
 * disconnecting, and IO errors are just printed.
 */
package com.valredor.lib;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class CCWebConn {

	public static void connectServer(Context context, final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.getResponseCode();
					conn.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
