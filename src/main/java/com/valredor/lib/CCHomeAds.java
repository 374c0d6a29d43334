/*
 * Fetches one promoted app from a server and opens it as a full-screen activity, under a count
 * limit and a delay limit. loadHomeAds downloads a command text, an ad properties file and the ad
 * image on a background thread, and saves the image under the app's files folder. It then
 * publishes the parsed settings into static fields on the UI thread, ending with mCurAdsInfo.
 * showHomeAds reads that shared state and starts FeaturedActivity when it is allowed. mActivity
 * and HostHeadUrl must be set before loadHomeAds, adInFlow or adOutFlow runs.
 */
package com.valredor.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;

import com.albezo.ct.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Properties;

public class CCHomeAds extends SearchApps {

	public static String HostHeadUrl = null;
	public static boolean mIsAmazonPlatform = false;
	public static Activity mActivity = null;
	public static String mFileFolderPath = null;
	public static String mPackageName = null;
	public static Rect mCloseBtn = new Rect();
	public static Rect mFreeAdsBtn = new Rect();

	/**
	 * Null until a load finishes; showHomeAds treats null as nothing to show, and a later load
	 * replaces the value.
	 */
	static CAdsInfo mCurAdsInfo = null;
	private static boolean bIsVisible = true;
	/**
	 * Elapsed-realtime stamp of the last show. A finished load also sets it, so the first show
	 * still waits the full delay after loading.
	 */
	private static long mLastShowTime = 0;

	public static class CAdsInfo {
		public String mFreeAdsUrl;
		public String mFileName;
		public long mAdsShowTime;
	}

	public static CAdsInfo getCurAdsInfo() {
		return mCurAdsInfo;
	}

	/**
	 * Fire-and-forget request to the server's AdFlow "in" path with the package as pd; adOutFlow
	 * does the same for "out".
	 */
	public static void adInFlow(String packageName) {
		CCWebConn.connectServer(mActivity, HostHeadUrl + "/w/AdFlow/in?pd=" + packageName);
	}

	public static void adOutFlow(String packageName) {
		CCWebConn.connectServer(mActivity, HostHeadUrl + "/w/AdFlow/out?pd=" + packageName);
	}

	static void loadHomeAds() {
		// Static fields are copied into finals before the thread starts, so the worker uses the
		// values current at call time even if the statics change.
		final Activity activity = mActivity;
		final String host = HostHeadUrl;
		final String query = "?pd=" + activity.getPackageName();
		mFileFolderPath = activity.getFilesDir().getAbsolutePath() + "/" + activity.getString(R.string.dir_path);
		final String folder = mFileFolderPath;
		final String storeUrl = mIsAmazonPlatform ? "http://www.amazon.com/gp/mas/dl/android?p=" : activity.getString(R.string.google_play_url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// cmd.txt and ad.txt both carry the ?pd=<package> query, while the image is
					// fetched by its bare name under the host.
					final String command = new String(read(host + "/cmd.txt" + query), "UTF-8");
					final Properties ad = new Properties();
					ad.load(new ByteArrayInputStream(read(host + "/ad.txt" + query)));
					final CAdsInfo info = new CAdsInfo();
					// The image is stored under its server name inside the app folder, and the
					// store link is the store prefix plus the "package" property.
					info.mFileName = folder + "/" + ad.getProperty("image");
					info.mFreeAdsUrl = storeUrl + ad.getProperty("package");
					info.mAdsShowTime = Long.parseLong(ad.getProperty("time"));
					new File(folder).mkdirs();
					OutputStream out = new FileOutputStream(info.mFileName);
					out.write(read(host + "/" + ad.getProperty("image")));
					out.close();
					// All static ad state changes on the UI thread, and mCurAdsInfo is assigned
					// last, so showHomeAds sees the ad only after the package and button rects are
					// in place.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							CCUserInfo.parseCommand(command);
							CCUserInfo.initAdmobAdDefault();
							mPackageName = ad.getProperty("package");
							// Rect.unflattenFromString expects the space-separated "left top right
							// bottom" form, e.g. "10 20 110 70", and yields null for text that
							// does not match it.
							mCloseBtn = Rect.unflattenFromString(ad.getProperty("close"));
							mFreeAdsBtn = Rect.unflattenFromString(ad.getProperty("free"));
							mLastShowTime = SystemClock.elapsedRealtime();
							mCurAdsInfo = info;
						}
					});
				} catch (IOException e) {
					// A failed download skips the UI-thread step, so the previously published ad
					// state stays as it was.
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Buffers the whole response body in memory in 4 KB chunks until read reports no more bytes,
	 * then returns it as one array.
	 */
	private static byte[] read(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}

	/**
	 * Stores the visibility flag, then tries a show for the HomeInterstitialAd1 slot when that
	 * slot is enabled.
	 */
	static void setHomeAdsVisible(boolean visible) {
		bIsVisible = visible;
		if (CCUserInfo.isbStatusOfHomeInterstitialAd())
			showHomeAds(CCUserInfo.HomeInterstitialAd1);
	}

	static void showHomeAdsInGame() {
		if (CCUserInfo.isStatusOfHomeInterstitialAd(1))
			showHomeAds(1);
	}

	/**
	 * Shows only when visible, loaded, with a remaining count above 0, and once the slot's delay
	 * in seconds has passed. For example, a delay of 30 with the last show at 100000 ms allows the
	 * next show from 130000 ms. Each show decrements the count by one and restarts the timer.
	 */
	private static void showHomeAds(int index) {
		int total = CCUserInfo.getTotalOfHomeInterstialAd(index);
		long now = SystemClock.elapsedRealtime();
		if (bIsVisible && mCurAdsInfo != null && total > 0
				&& now - mLastShowTime >= CCUserInfo.getShowDelayOfHomeInterstialAd(index) * 1000L) {
			mLastShowTime = now;
			CCUserInfo.setTotalOfHomeInterstialAd(index, total - 1);
			mActivity.startActivity(new Intent(mActivity, FeaturedActivity.class));
		}
	}
}
