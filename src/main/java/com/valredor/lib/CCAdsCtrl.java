/*
 * Callbacks reporting banner and interstitial receive success or failure, by site id and type.
 */
package com.valredor.lib;

public interface CCAdsCtrl {
	
	public void onSuccessReceiveBannerAd(String siteId);
	public void onFailedToReceiveBannerAd();
	
	public void onSuccessReceiveInterstitialAd(String siteId, int type);
	public void onFailedToReceiveInterstitialAd(int type);
	
}
