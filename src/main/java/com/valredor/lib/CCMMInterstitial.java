/*
 * Adapts an MMInterstitial from the Millennial Media library to CCInterstitialAdapter and reports
 * its results through a Google Mobile Ads AdListener. request and loadAd clear m_bIsReceived and
 * start a fetch. The RequestListener callbacks then set the flag and call onAdLoaded when an ad is
 * available, or map the failure to onAdFailedToLoad. show posts display to the UI thread, and
 * onDestory drops the view.
 */
package com.valredor.lib;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.RequestListener;

/**
 * mMedia 插頁式廣告類別
 *
 */
public class CCMMInterstitial implements CCInterstitialAdapter, RequestListener {
	private MMInterstitial interstitialView = null;
	private Activity cActivity = null;
	private AdListener adListener = null;
	private String m_cSiteId = null;
	/**
	 * Backs isReady; it becomes true only when a callback sees an available ad while a listener is
	 * set.
	 */
	private boolean m_bIsReceived = false;
	/**
	 * Gates the Log.d calls; it is false here, so nothing is logged.
	 */
	private boolean DEBUG = false;
	
	/**
	 * 建構式
	 * @param cActivity
	 * @param cSiteId mMedia 的 siteid(String)
	 */
	public CCMMInterstitial(Activity cActivity, String cSiteId) {
		this.cActivity = cActivity;
		// The view reports to this object, and the site id is used as its apid.
		interstitialView = new MMInterstitial(cActivity);
		interstitialView.setListener(this);
		m_cSiteId = cSiteId;
		interstitialView.setApid(m_cSiteId);
	}
	
	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {		
	}

	@Override
	public void onDestory() {
		// After this, request, loadAd and show do nothing, and a late fetch result is dropped.
		if(interstitialView != null)
			interstitialView = null;
	}

	@Override
	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	@Override
	public void loadAd() {
		if(interstitialView != null) {
			// Cleared before the fetch, so isReady is false until a result arrives.
			m_bIsReceived = false;
			interstitialView.fetch();
		}
	}

	@Override
	public void stopLoading() {		
	}

	@Override
	public boolean isReady() {
		return m_bIsReceived;
	}

	@Override
	public CCAdsCommon getInterstitialAd() {
		return this;
	}

	@Override
	public void show() {	
		if(interstitialView != null) {
			cActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Checked again because onDestory may null the view before the posted runnable
					// runs.
					if(interstitialView != null)
						interstitialView.display();
				}
			});
		}
	}
	
	public void test() {	
		if(interstitialView != null) {
			cActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if(interstitialView != null)
						interstitialView.display();
				}
			});
		}
	}

	@Override
	public void request() {
		if(interstitialView != null) {
			// The apid is set again before each fetch.
			interstitialView.setApid(m_cSiteId);
			m_bIsReceived = false;
			interstitialView.fetch();
		}
	}

	@Override
	public void MMAdOverlayLaunched(MMAd ad) {	
	}

	@Override
	public void MMAdRequestIsCaching(MMAd ad) {		
	}

	@Override
	public void onSingleTap(MMAd ad) {	
	}
	
	
	@Override
	public void requestCompleted(MMAd ad) {	
		// With no listener set, a completed request is ignored and isReady stays false.
		if(adListener != null && interstitialView != null && interstitialView.isAdAvailable()) {
			adListener.onAdLoaded();
			m_bIsReceived = true;
			if(DEBUG) Log.d("mMedia", "Recevie ad.");
		}
	}

	@Override
	public void requestFailed(MMAd ad, MMException exception) {
		if(adListener != null && interstitialView != null) {
			// Even on failure, an available ad is reported as loaded.
			if(interstitialView.isAdAvailable()) {
				adListener.onAdLoaded();
				m_bIsReceived = true;
				if(DEBUG) Log.d("mMedia", "Recevie ad.");
			} else {
				// 11: 網路錯誤
				if(exception.getCode() == 11) {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
					if(DEBUG) Log.d("mMedia", "Net work error.");
				} else {
					// Every other code is reported as no fill.
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
					if(DEBUG) Log.d("mMedia", "Ad no fill.");
				}
			}
		}
	}

	@Override
	public void MMAdOverlayClosed(MMAd ad) {
		if(adListener != null)
			adListener.onAdClosed();
	}
}
