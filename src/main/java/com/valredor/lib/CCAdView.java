/*
 * Creates a PublisherAdView banner, sizes it in pixels from its AdSize, and attaches it
 * bottom-centred to the Cocos2d-x activity's FrameLayout. Pause, resume and destroy are forwarded
 * to the view. Resume re-attaches the view if remove() detached it. Visibility and layout changes
 * are posted to the UI thread. m_SCR480 gates setAdOpen, setAdClose and isAdSetoff.
 */
package com.valredor.lib;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.millennial.MillennialAdapterExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CCAdView {

	/**
	 * Static, so onDestory on any instance nulls it for all, and later calls become no-ops.
	 */
	public static PublisherAdView adView = null;
	
	public static boolean m_SCR480 = false;

	protected FrameLayout mActivityLayout;
	
	protected int mAdViewHeight, mAdViewWidth;
	
	protected Cocos2dxActivity activity;
	
	protected boolean mIsRecvAd;
	
	protected int mTopMargin;
	protected int mLeftMargin;
	
	protected boolean adViewStatus = true;
	
	private FrameLayout.LayoutParams layoutParams;
	
	public CCAdView(Cocos2dxActivity activity, AdListener adlistener, String siteId, boolean isAmazonPkg) {
		
		this.activity = activity; 
		this.mActivityLayout = activity.getLayout();
		
		adView = new PublisherAdView(activity);
		  adView.setAdUnitId(siteId);
		// The Amazon flag picks FULL_BANNER; otherwise BANNER is used.
		if(!isAmazonPkg)
		  adView.setAdSizes(AdSize.BANNER);
		else
			adView.setAdSizes(AdSize.FULL_BANNER);
		
		MillennialAdapterExtras millennialExtras = new MillennialAdapterExtras();
		millennialExtras.setIncomeInUsDollars(65000);
		
		PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
		adView.setAdListener(adlistener);
		adView.loadAd(builder.build());
		
		mIsRecvAd = false;

		mTopMargin = 0;
		mLeftMargin = 0; 
		  // Uses the same AdSize as setAdSizes, converted from dp for the display density; for
		  // example, BANNER at 320x50 dp with density 2.0 gives 640x100 px.
		  mAdViewWidth = (isAmazonPkg ? AdSize.FULL_BANNER : AdSize.BANNER).getWidthInPixels(activity);
		  mAdViewHeight = (isAmazonPkg ? AdSize.FULL_BANNER : AdSize.BANNER).getHeightInPixels(activity);
		  layoutParams = new FrameLayout.LayoutParams(mAdViewWidth, mAdViewHeight);
		    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			  
		mActivityLayout.addView(adView, layoutParams);
	}
	
	
	/**
	 * Marks that an ad arrived; read by isAdSetoff.
	 */
	public void successRecvAd() {
		mIsRecvAd = true;
	}
	
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
	}

	public void onResume() {
		if (adView != null) {
			adView.resume();
			activity.runOnUiThread(new Runnable() {		
				@Override
				public void run() {
					try {
						// An index of -1 means the view is not in the layout, for example after
						// remove(), so it is added back; addView throws IllegalStateException if
						// the view already has another parent.
						if (mActivityLayout.indexOfChild(adView) == -1) {
							mActivityLayout.addView(adView, layoutParams);
						} else {
							adView.setLayoutParams(layoutParams);
						}
					} catch (IllegalStateException e) {
					    e.printStackTrace();
					}
				}
			});
		}
	}
	
	public void remove() {
		if (adView != null) {
			mActivityLayout.removeView(adView);
		}
	}
	
	public void onDestory() {
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}
	
	/**
	 * The status is stored in a field and read when the runnable runs, so if several calls are
	 * queued, the last stored value wins.
	 */
	public void setAdVisible(boolean status) {
		if (adView != null) {
			adViewStatus = status;
			activity.runOnUiThread(new Runnable() {		
				@Override
				public void run() {
					if (adViewStatus) {
						adView.setVisibility(View.VISIBLE);
					} else {
						adView.setVisibility(View.GONE);
					}
				}
			});
		}
	}
	
	public void setAdViewLayout(int align) {
		if (adView != null) {
			activity.runOnUiThread(new Runnable() {		
				@Override
				public void run() {
					
					adView.setLayoutParams(layoutParams);
				}
			});
		}
	}


	public void setAdOpen() {
		if (m_SCR480) {
			setAdVisible(true);
		}
	}


	public void setAdClose() {
		if (m_SCR480) {
			setAdVisible(false);
		}
	}

	public boolean isAdSetoff() {
		return m_SCR480 && mIsRecvAd == true;
	}
}
