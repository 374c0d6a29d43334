/*
 * Wraps a PublisherInterstitialAd behind CCInterstitialAdapter and registers itself as the SDK
 * listener. mIsReady tracks state: onAdLoaded sets it, and show or leaving the app clears it. Each
 * SDK callback is then forwarded to an optional outer listener set through setAdListener. After
 * onDestory drops the SDK object, show and request do nothing.
 */
package com.valredor.lib;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

@SuppressWarnings("deprecation")
public class CCAdmobInterstitial extends AdListener implements CCInterstitialAdapter {

	private Activity cActivity;
	private PublisherInterstitialAd interstitial = null;
	private AdListener adListener = null;
	
	private boolean mIsReady;

	public CCAdmobInterstitial(Activity activity, String adId) {
		cActivity = activity;
	  	interstitial = new PublisherInterstitialAd(activity);
	  	interstitial.setAdUnitId(adId);
	  	interstitial.setAdListener(this);
	  	
	  	mIsReady = false;
	}

	@Override
	public void onPause() {

	}
	@Override
	public void onResume() {

	}

	@Override
	public void onDestory() {
		if (interstitial != null) {
			interstitial = null;
		}
	}

	@Override
	public void show() {
		if (interstitial != null) {
			
			// show runs on the UI thread and clears mIsReady only inside the runnable, so isReady
			// can return true until it executes.
			cActivity.runOnUiThread(new Runnable() {
				public void run() {
					interstitial.show();
					
					mIsReady = false;
				}
			});
		}
	}

	@Override
	public boolean isReady() {
		return mIsReady;
	}

	@Override
	public void loadAd() {
		request();
	}

	@Override
	public void stopLoading() {
	}

	@Override
	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	@Override
	public CCAdsCommon getInterstitialAd() {
		return this;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		if (adListener != null) {
			adListener.onAdFailedToLoad(errorCode);
		}
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		if (adListener != null) {
			adListener.onAdLeftApplication();
		}
		
		mIsReady = false;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Set before forwarding, so the outer listener sees isReady() return true.
		mIsReady = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		if (adListener != null) {
			adListener.onAdOpened();
		}
	}
	
	/**
	 * Builds a new request on each call.
	 */
	@Override
	public void request() {
		if (interstitial != null)
			interstitial.loadAd(new PublisherAdRequest.Builder().build());
	}
}
