/*
 * Manages one interstitial ad slot. init builds a provider adapter of the chosen type on the UI
 * thread, and a shared Timer then keeps asking it to load an ad until one arrives. onReceiveAd
 * stops the refresh task and tries the logo placement at once; showInterstitialAdInGame can show
 * the ad later, gated by the status, remaining count and minimum delay that CCUserInfo holds for
 * that index. After a show, recallTimer or onDismissScreen restarts loading, and onPause and
 * onResume cancel and reschedule the task, carrying over the part of the period already used. The
 * flags bIsLoaded and requested, used by both timer ticks and callbacks, stop a tick from issuing
 * a request while one is pending or an ad is held.
 */
package com.valredor.lib;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 插頁式廣告顯示類別(方便各家插頁式廣告管理，使用此類別即可)
 *
 */
public class CCInterstitialAd {
	/**
	 * Refresh period of the request timer in milliseconds: 1000*60 = 60000, one minute. It is
	 * copied into mAdReflashTime.
	 */
	private static final int AdReflashTime = (1000*60);
	
	/**
	 * Adapter type codes used by init; any value other than 2 or 3 builds the Admob mediation
	 * adapter.
	 */
	public static final int AdmobMediationInterstitial = 1;
	public static final int MMediaInterstitial = 2;
	public static final int InmobiInterstitial = 3;
	
	protected String adSiteId;
	private CCInterstitialAdapter interstitial = null;
	private Activity cActivity = null;
	
	private Timer cTimer = null;
	private TimerTask cCurTask = null;
	private Random random = new Random();
	/**
	 * True from onReceiveAd until the ad is shown; while it is true, timer ticks request nothing.
	 */
	private boolean bIsLoaded = false;
	/**
	 * Set by each show, so that recallTimer restarts the timer once afterwards.
	 */
	private boolean bTimerSchedule = false;
	/**
	 * Set when a tick issues a request and cleared by onReceiveAd or onFailedToReceiveAd, so later
	 * ticks do not stack requests.
	 */
	private boolean requested = false;
	/**
	 * Milliseconds of the current period already used when onPause ran; onResume consumes this
	 * value.
	 */
	private long elapsedInPeriod = 0;
	private int mAdReflashTime = CCInterstitialAd.AdReflashTime;
	
	protected boolean bIsInited = false;
	protected boolean bIsPaused = false;
	/**
	 * When false, showInterstitialAdLogo never shows; it is changed through
	 * setInterstitialVisible.
	 */
	protected boolean bIsShowedInLogo = true;
	protected AdListener adListener;
	
	/**
	 * Time of init or of the latest in-game show; chkIsAllowShowAds measures the delay from it.
	 */
	protected Calendar mCalendar;
	protected int interstitialType;

	/**
	 * 
	 * @param cActivity 廣告顯示的 activity
	 * @param adListener 廣告監聽器
	 * @param cTimer 廣告更新計時器
	 */
	public CCInterstitialAd(Activity cActivity, AdListener adListener, Timer cTimer) {
		this.cActivity = cActivity;
		this.cTimer = cTimer;
		this.adListener = adListener;
		
		// Default adapter type until init replaces it.
		interstitialType = CCInterstitialAd.AdmobMediationInterstitial;
	}
	
	public CCInterstitialAdapter getInterstitialAd() {
		return interstitial;
	}
	
	/**
	 * 紀錄廣告顯示時間
	 */
	protected void recordSystemDate() {
		mCalendar = Calendar.getInstance();
	}
	
	/**
	 * 檢查是否允許顯示廣告
	 * @param index 要使用 CCUserInfo
	 * @return true 允許顯示廣告，false 不允許顯示廣告
	 */
	protected boolean chkIsAllowShowAds(int index) {
		boolean bRet = false;
		
		// A disabled index always returns false, whatever time has passed.
		if(CCUserInfo.isStatusOfThirdInterstitialAd(index)) {
			Calendar rightNow = Calendar.getInstance();
			// Any change of year, month, day or hour allows a show at once, even when fewer
			// seconds than the delay have passed, e.g. 10:59:50 to 11:00:05.
			if(rightNow.get(Calendar.YEAR) != mCalendar.get(Calendar.YEAR)) {
				bRet = true;
			} else if (rightNow.get(Calendar.MONTH) != mCalendar.get(Calendar.MONTH)) {
				bRet = true;
			} else if (rightNow.get(Calendar.DAY_OF_MONTH) != mCalendar.get(Calendar.DAY_OF_MONTH)) {
				bRet = true;
			} else if (rightNow.get(Calendar.HOUR_OF_DAY) != mCalendar.get(Calendar.HOUR_OF_DAY)) {
				bRet = true;
			} else {
				// Same year, month, day and hour, so only minutes and seconds differ. Example:
				// 10:05:30 to 10:12:10 gives 7*60 - 20 = 400 seconds.
				long showAdsSecT = (rightNow.get(Calendar.MINUTE) - mCalendar.get(Calendar.MINUTE))*60;
				showAdsSecT += (rightNow.get(Calendar.SECOND) - mCalendar.get(Calendar.SECOND));
				// Math.abs covers a stored time ahead of the current clock.
				showAdsSecT = Math.abs(showAdsSecT);
				if(showAdsSecT >= CCUserInfo.getShowDelayOfThirdInterstialAd(index)) {
					bRet = true;
				}
			}
		}
		
		return bRet;
	}
	
	
	/**
	 * 初始化廣告資料
	 * @param strSiteId admob id or mmedia siteid or  Inmobi productKey
	 * @param interstitialType admobInterstitial = AdmobMediationInterstitial or MMediaInterstitial or InmobiInterstitial
	 */
	public void init(String strSiteId, int interstitialType) {
		// Only the first call has any effect; later calls with another id or type are ignored.
		if(!bIsInited) {
			bIsInited = true;
			this.adSiteId = strSiteId;
			this.interstitialType = interstitialType;
			
			// Starting the clock here means the first in-game show also waits the configured
			// delay.
			recordSystemDate();
			
			// The adapter is created and the timer started on the UI thread, so init returns
			// before the adapter exists.
			cActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					switch (CCInterstitialAd.this.interstitialType) {
					case MMediaInterstitial:
						interstitial = new CCMMInterstitial(cActivity, adSiteId);
						break;
					// No adapter is built for this type, so interstitial stays null and no ad is
					// requested.
					case InmobiInterstitial:
						break;
					case AdmobMediationInterstitial:
					default:
						interstitial = new CCAdmobInterstitial(cActivity, adSiteId);
						break;
					}
					
					// The listener is attached before callTimer, so callbacks from the first
					// request already reach it.
					if(interstitial != null)
						interstitial.setAdListener(adListener);
					callTimer();
				}
			});
		}
	}
	
	/**
	 * 實際呼叫廣告更新
	 */
	private void interstitialRequest() {
		// Called from the timer thread; it posts to the UI thread, where any current load is
		// stopped before a new request.
		cActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(interstitial!=null) {
					interstitial.stopLoading();
					interstitial.request();
				}
			}
		});	
	}
	
	/**
	 * Returns an int from min to max inclusive: random(3,5) calls nextInt(3) and adds 3, giving 3,
	 * 4 or 5. max must be at least min, or nextInt throws IllegalArgumentException.
	 */
	public int random(int min, int max) {
		return random.nextInt(max - min + 1) +min;
	}
	
	/**
	 * 設定廣告計時器
	 * @param timer
	 */
	public void setTimer(Timer timer) {
		cTimer = timer;
	}
	
	/**
	 * 呼叫計時器進行廣告更新
	 */
	public void callTimer() {		
		if(cTimer != null) {
			// Nothing is scheduled when no timer was given, or when neither the logo nor the
			// in-game count has shows left.
			if(CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInLogo) > 0
					|| CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame) > 0) {
				cActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The task runs on the timer thread. requested is set before posting, so
						// later ticks skip until a result callback clears it.
						cCurTask = new TimerTask() {
							
							@Override
							public void run() {
								if(interstitial != null && !bIsLoaded && !requested) {
									requested = true;
									interstitialRequest();
								}
							}
						};
						
						// The first tick comes after 5000 ms, then one every mAdReflashTime ms.
						// Type 3 has no adapter, so nothing is scheduled for it.
						if(interstitial != null)
							cTimer.schedule(cCurTask, 5000, mAdReflashTime);
					}
				});
			}
		}
	}
	
	/**
	 * 當 app onPause 時 呼叫
	 */
	public void onPause() {		
		// Without an adapter nothing was scheduled, and bIsPaused stays false, so onResume then
		// does nothing.
		if(interstitial != null) {		
			if(cCurTask != null) {
				// Milliseconds since the task's latest scheduled run; onResume subtracts them from
				// the period.
				elapsedInPeriod = System.currentTimeMillis() - cCurTask.scheduledExecutionTime();
				// Cancelling and purging removes the task, so no request fires while the app is
				// paused.
				cCurTask.cancel();
			} else {
				elapsedInPeriod = 0;
			}
			
			bIsPaused = true;
			cCurTask = null;
			cTimer.purge();
		}
	}
	
	/**
	 * 當 app onResume 時 呼叫
	 * @param timer 要使用 AdsInterface
	 */
	public void onResume(Timer timer) {
		// Acts only after onPause set bIsPaused; the caller supplies the timer to use from now on.
		if(bIsPaused) {
			bIsPaused = false;
			cTimer = timer;
			
			// Unlike callTimer, this also requires the adapter's getInterstitialAd to be non-null.
			if(cTimer != null && interstitial!=null && interstitial.getInterstitialAd()!=null && 
				(CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInLogo) > 0
					|| CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame) > 0)) {				
				cActivity.runOnUiThread(new Runnable() {						
					@Override
					public void run() {
						// The rest of the period, clamped to between 5 and mAdReflashTime ms; with 0
						// stored it is the full period.
						long waitMs = mAdReflashTime - elapsedInPeriod;
						// Example: pausing 20000 ms into a 60000 ms period waits 40000 ms; pausing
						// 70000 ms after the last run gives -10000, which is raised to 5.
						if(waitMs < 5)		
							waitMs = 5;
						else if(waitMs >= mAdReflashTime)
							waitMs = mAdReflashTime;
						
						cCurTask = new TimerTask() {
							
							@Override
							public void run() {
								if(interstitial != null && !bIsLoaded && !requested) {
									requested = true;
									interstitialRequest();
								}
							}
						};
						
						if(interstitial != null)
							cTimer.schedule(cCurTask, waitMs, mAdReflashTime);
					}
				});							
			}	
		}
	}
	
	/**
	 * 當廣告 destory 時 呼叫
	 */
	public void onDestory() {		
		if(interstitial != null) {		
			interstitial.onDestory();
		}
	}
	
	/**
	 * 當廣告畫面結束時 呼叫
	 * @param timer 要使用 AdsInterface
	 */
	public void onDismissScreen(Timer timer) {		
		// Ignored while paused, since onResume will reschedule. Otherwise the timer restarts with
		// a 2 ms first delay, so a new request can go out almost at once.
		if(!bIsPaused && interstitial != null) {
			cTimer = timer;
			if(cTimer != null && interstitial!=null && 
				(CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInLogo) > 0
					|| CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame) > 0)) {
				cActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {						
						long waitMs = 2;
						
						cCurTask = new TimerTask() {
							
							@Override
							public void run() {
								if(interstitial != null && !bIsLoaded && !requested) {
									requested = true;
									interstitialRequest();
								}
							}
						};
						
						if(interstitial != null)
							cTimer.schedule(cCurTask, waitMs, mAdReflashTime);
					}
				});
			}	
		}
	}
	
	
	/**
	 * 收到廣告失敗時的 callback
	 */
	public void onFailedToReceiveAd() {		
		// Clearing both flags lets the still-running timer retry on its next tick.
		if(interstitial != null) {
			bIsLoaded = false;
			requested = false;
		}
	}
	
	/**
	 * 收到廣告時的 callback
	 */
	public boolean onReceiveAd() {
		boolean bRet = true;
		
		if(interstitial != null) {
			bIsLoaded = true;
			requested = false;
			
			// Cancelling stops further ticks while this ad is held; recallTimer or onDismissScreen
			// starts a new task after the ad is shown.
			if(cCurTask != null) {
				cCurTask.cancel();
			}
			
			cTimer.purge();
			
			// Tries the logo placement at once; if the ad does not show there, it stays loaded for
			// showInterstitialAdInGame.
			showInterstitialAdLogo();
		} else {
			// false tells the caller that no adapter exists.
			bRet = false;
		}
		
		return bRet;
	}
	
	/**
	 * 執行顯示廣告
	 * @param index 插頁式廣告的 index 請參考 CCUserInfo InterstitialAdShowInGame、InterstitialAdShowInLogo
	 * @return  true 有執行顯示廣告
	 */
	protected boolean showInterstitialAdInGame(int index) {
		boolean bRet = false;
		
		if(bIsLoaded && interstitial != null) {
			int totalAds = CCUserInfo.getTotalOfThirdInterstialAd(index);
			if(totalAds>0 && (interstitial.isReady()) && chkIsAllowShowAds(index)) {
				// Recording the time before the show restarts the delay window from this show.
				recordSystemDate();
				
				// The setter clamps at 0; once both counts are 0, callTimer schedules nothing.
				CCUserInfo.setTotalOfThirdInterstialAd(index, (totalAds-1));
				interstitial.show();				
				
				// Clearing bIsLoaded lets the next task request a new ad; bTimerSchedule arms
				// recallTimer.
				bIsLoaded = false;
				bTimerSchedule = true;
				bRet = true;
			}
		}
		
		return bRet;
	}
	
	/**
	 * 設定是否可顯示廣告
	 * @param bIsVisible
	 */
	public void setInterstitialVisible(boolean bIsVisible) {
		bIsShowedInLogo = bIsVisible;
	}
	
	/**
	 * 在 Logo 顯示廣告
	 */
	public void showInterstitialAdLogo() {
		// Unlike the in-game path, no minimum delay is checked and the show time is not recorded.
		if(bIsLoaded && interstitial != null) {
			if(CCUserInfo.isStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInLogo)) {
				if(bIsShowedInLogo && interstitial.isReady()) {
					int totalAds = CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInLogo);
					if(totalAds > 0) {
						interstitial.show();

						bIsLoaded = false;
						bTimerSchedule = true;
						CCUserInfo.setTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInLogo, (totalAds-1));
					}
				}
			}
		}
	}
	
	/**
	 * 在遊戲中顯示廣告
	 */
	public void showInterstitialAdInGame() {
		// When the in-game status is disabled, nothing is checked or shown.
		if(CCUserInfo.isStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInGame))
			showInterstitialAdInGame(CCUserInfo.InterstitialAdShowInGame);
	}
	
	/**
	 * 以計時器更新廣告
	 */
	public void recallTimer() {
		// Acts once per show, because the flag is cleared before the timer restarts.
		if(bTimerSchedule && interstitial != null) {
			bTimerSchedule = false;
			callTimer();
		}
	}
}
