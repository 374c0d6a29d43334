/*
 * Static bridge between a Cocos2d-x activity and the app's ad, rating, more-games and statistics
 * helpers. init must run first, because it stores the activity, points CCHomeAds at it and the
 * home_url resource, and builds the banner and interstitial controllers; most other methods use
 * those fields without null checks. The activity's lifecycle calls fan out to both controllers.
 * One shared Timer links this class, InterstitialAdsCtrl and CCInterstitialAd: pausing a finishing
 * activity cancels it, and the next onResume creates a replacement.
 */
package com.valredor.lib;

import android.app.Activity;
import android.util.Log;

import com.albezo.ct.R;
import com.google.android.gms.ads.AdListener;

import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdsInterface {
	
	/**
	 * Package-visible so AdsMessageTask can read resources from it directly; null until init.
	 */
	static Cocos2dxActivity mActivity = null;
	
	private static final String ServerAddr = "";
	private static final String BannerId = "";
	private static final String InterstitialAd = "";
	private static final String MMInterstitialAd = "";
	
	/**
	 * Passed to CCAdView, where true selects FULL_BANNER instead of BANNER.
	 */
	private static boolean isAmazonPlatform = false;
	
	/**
	 * Timer handed to the interstitial controller; replaced by loadInterstitialAds and by onResume
	 * after a cancel.
	 */
	private static Timer mTimer = null;
	
	private static InterstitialAdsCtrl cAdsCtrl = null;
	private static BannerAdsCtrl cBannerAdsCtrl = null;
	
	/**
	 * CCHomeAds gets its activity and URL before any load, and the banner is built before the
	 * interstitial.
	 */
	public static void init(Cocos2dxActivity activityContext) {
	
		mActivity = activityContext;
		CCHomeAds.mActivity = activityContext;
		CCHomeAds.HostHeadUrl = activityContext.getString(R.string.home_url);
		loadBannerAd();
		loadInterstitialAds();
	}
	
	public static Activity getActivity() {
		return mActivity;
	}
	
	public static void setAdVisible(boolean status) {
		cBannerAdsCtrl.setAdVisible(status);
	}
	
	public static void setAdViewLayout(int align) {
		cBannerAdsCtrl.setAdViewLayout(align);
	}
	
	/**
	 * The caller may be on the game thread, so the message is posted to run on the UI thread.
	 */
	public static void onMessage(String msg) {
		mActivity.runOnUiThread(new AdsMessageTask(msg));
	}

	public static void onPause() {
		cBannerAdsCtrl.onPause();
		cAdsCtrl.onPause();
	}
	
	/**
	 * A null controller timer means onPause cancelled it while finishing, so a fresh Timer is
	 * created; otherwise the existing mTimer is passed again.
	 */
	public static void onResume() {
		cBannerAdsCtrl.onResume();
		if (cAdsCtrl.cTimer == null)
			mTimer = new Timer();
		cAdsCtrl.onResume(mTimer);
	}
	
	public static void onDestory() {
		cBannerAdsCtrl.onDestory();
		cAdsCtrl.onDestory();
	}
	
	public static void showInterstitialAdsInGame() {
		cAdsCtrl.showInterstitialAdsInGame();
	}

	public static void setInterstitialAdsVisible(boolean visible) {
		cAdsCtrl.setInterstitialAdsVisible(visible);
	}
	
	public static void setHomeAdsVisible(boolean visible) {
		CCHomeAds.setHomeAdsVisible(visible);
	}

	public static void loadHomeAds() {
		CCHomeAds.loadHomeAds();
	}

	/**
	 * Sets the Amazon flag on CCHomeAds before loading; nothing here resets it, so later
	 * loadHomeAds calls keep it.
	 */
	public static void loadHomeAdsAmazon() {
		CCHomeAds.mIsAmazonPlatform = true;
		CCHomeAds.loadHomeAds();
	}

	public static void showHomeAdsInGame() {
		CCHomeAds.showHomeAdsInGame();
	}
	
	public static void appRate() {
		CCUtils.rate();
	}
	
	public static void searchApps(){
        CCUtils.moreGames();
    }

	public static void sendStatistics(int actId) {
		CCUtils.sendStatistics(actId);
	}
	
	/**
	 * Each call creates a new controller, and because BannerAdsCtrl.cAdView is static, the new
	 * CCAdView replaces the old reference.
	 */
	public static void loadBannerAd() {
		cBannerAdsCtrl = new BannerAdsCtrl();
		cBannerAdsCtrl.init(mActivity, BannerId);
	}
	
	/**
	 * Registers the controller with CCUserInfo so it can report receive results through CCAdsCtrl.
	 */
	public static void loadInterstitialAds() {
		mTimer = new Timer();
		cAdsCtrl = new InterstitialAdsCtrl();
		cAdsCtrl.init(mActivity, mTimer);
		CCUserInfo.setcAdsCtrlInterface(cAdsCtrl);
	}
	
	/**
	 * Passes itself to CCInterstitialAd as the SDK listener, relays load and close events into it,
	 * and receives CCAdsCtrl callbacks.
	 */
	static class InterstitialAdsCtrl extends AdListener implements
			CCAdsCtrl  {

		private Activity cActivity;
		private CCInterstitialAd cInterstitialAd;
		private Timer cTimer;
		
		public InterstitialAdsCtrl() {
		}

		public void init(Activity activity, Timer timer) {
			cInterstitialAd = new CCInterstitialAd(activity, this, timer);
			cActivity = activity;
			cTimer = timer;
		}
		
		public void showInterstitialAdsInGame() {
			if (cInterstitialAd != null) {
				cInterstitialAd.showInterstitialAdInGame();
			}
		}
		
		public void setInterstitialAdsVisible(boolean visible) {
			if (cInterstitialAd != null) {
				cInterstitialAd.setInterstitialVisible(visible);
			}
		}

		public void onSuccessReceiveBannerAd(String siteId) {
		}

		public void onFailedToReceiveBannerAd() {
		}

		/**
		 * Success and failure both re-init the interstitial with the site id for that type, so
		 * loading starts again either way.
		 */
		@Override
		public void onSuccessReceiveInterstitialAd(String siteId, int type) {
			if (cInterstitialAd != null) {
				cInterstitialAd.init(getInterstitialSiteId(type), type);
			}
		}

		@Override
		public void onFailedToReceiveInterstitialAd(int type) {
			if (cInterstitialAd != null) {
				cInterstitialAd.init(getInterstitialSiteId(type), type);
			}
		}
		
		/**
		 * The switch holds only a default branch, so every type yields the same value.
		 */
		private String getInterstitialSiteId(int type) {
			switch (type) {
			default:
				return "";
			}
		}
		
		/**
		 * Hands over the current timer so the dismiss handling can schedule on it.
		 */
		@Override
		public void onAdClosed() {
			super.onAdClosed();
			if (cInterstitialAd != null) {
				cInterstitialAd.onDismissScreen(cTimer);
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			if (cInterstitialAd != null) {
				cInterstitialAd.onFailedToReceiveAd();
			}
			Log.d("TAG", "request failed!");
		}

		@Override
		public void onAdLeftApplication() {
			super.onAdLeftApplication();
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			if (cInterstitialAd != null) {
				cInterstitialAd.onReceiveAd();
			}
			Log.d("TAG", "request successed!");
		}

		@Override
		public void onAdOpened() {
			super.onAdOpened();
		}
		
		/**
		 * When the activity is finishing, the ad is destroyed and the timer is cancelled and
		 * nulled, which is the signal the outer onResume checks.
		 */
		public void onPause() {
			if (cInterstitialAd != null) {
				cInterstitialAd.onPause();
			
				if (cActivity.isFinishing()) {
					cInterstitialAd.onDestory();
					
					if (cTimer != null) {
						cTimer.cancel();
						cTimer = null;
					}
				}
			}
		}
		
		public void onResume(Timer timer) {
			cTimer = timer;
			if (cInterstitialAd != null)
				cInterstitialAd.onResume(timer);
		}
		
		/**
		 * Needs init to have run, since cInterstitialAd is used directly.
		 */
		public void onDestory() {
			cInterstitialAd.onDestory();
		}
	}

	/**
	 * Acts as the banner's AdListener; each callback only calls super.
	 */
	static class BannerAdsCtrl extends AdListener {
		
		/**
		 * Static, so every instance shares the most recently created banner.
		 */
		private static CCAdView cAdView;
		
		public BannerAdsCtrl() {
		}

		public void init(Cocos2dxActivity activity, String siteId) {
			cAdView = new CCAdView(activity, this, siteId,isAmazonPlatform);
		}
		
		public void setAdVisible(boolean status) {
			if (cAdView != null)
				cAdView.setAdVisible(status);
		}
		
		public void setAdViewLayout(int align) {
			if (cAdView != null)
				cAdView.setAdViewLayout(align);
		}
		
		public void onPause() {
			if (cAdView != null) {
				cAdView.onPause();
			}
		}
		
		public void onResume() {
			if (cAdView != null)
				cAdView.onResume();
		}
		
		public void onDestory() {
			if (cAdView != null)
				cAdView.onDestory();
		}

		@Override
		public void onAdClosed() {
			super.onAdClosed();
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
		}

		@Override
		public void onAdLeftApplication() {
			super.onAdLeftApplication();
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
		}

		@Override
		public void onAdOpened() {
			super.onAdOpened();
		}
	}
}
