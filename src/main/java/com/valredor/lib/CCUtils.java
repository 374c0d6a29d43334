/*
 * Static helpers that act on the activity from AdsInterface.getActivity(): opening this app's
 * store page, starting the CCHomeAds activity, and sending a statistics hit through CCWebConn.
 * rate and moreGames post their work to the UI thread and fetch the activity again when it runs.
 */
package com.valredor.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * app 通用類別
 *
 */
public class CCUtils {
	/**
	 * 開啟App評價網頁
	 */
	public static void rate() {
		final Activity activity = AdsInterface.getActivity();
		activity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				final Activity activity = AdsInterface.getActivity();
				Uri uri = null;
				// CCHomeAds.mIsAmazonPlatform selects a web store link built from the
				// application's package name; otherwise a market: URI opens the store app.
				if(CCHomeAds.mIsAmazonPlatform) 
					uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + (activity.getApplication().getPackageName()));
				else 
					uri = Uri.parse("market://details?id=" + activity.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// no store app on the device
				}
			}
		});		
	}
	
	/**
	 * 開啟 CCHomeAds Activity
	 */
	public static void moreGames() {
		final Activity activity = AdsInterface.getActivity();
		activity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				final Activity activity = AdsInterface.getActivity();
				activity.startActivity(new Intent(activity, CCHomeAds.class));
			}
		});	
	}
	
	/**
	 * 呼叫網頁進行統計
	 * @param nNextActID
	 */
	public static void sendStatistics(int nNextActID) {
		Activity activity = AdsInterface.getActivity();
		// With no activity, no hit is sent.
		if(activity != null) {			
			// Positive ids report to a per-id path; zero or negative report the build path.
			if(nNextActID > 0) {
				CCWebConn.connectServer(activity, CCHomeAds.HostHeadUrl + "/w/BasCount/cust" + (nNextActID) + "?pd=" + activity.getPackageName());
			} else {
				CCWebConn.connectServer(activity, CCHomeAds.HostHeadUrl + "/w/BasCount/adbuild?b=" + activity.getPackageName() + ",120223");
			}	
		}
	}
}
