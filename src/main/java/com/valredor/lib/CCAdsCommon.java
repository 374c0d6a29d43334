/*
 * Minimal ad contract: start or stop loading, check readiness, attach an AdListener.
 */
package com.valredor.lib;

import com.google.android.gms.ads.AdListener;

public interface CCAdsCommon {

	public void loadAd(); 
	
	public void stopLoading();
	
	public boolean isReady();
	
	public void setAdListener(AdListener listener);
}
