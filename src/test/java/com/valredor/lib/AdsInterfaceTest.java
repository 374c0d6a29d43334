/*
 * Robolectric tests for AdsInterface that drive a real game activity and send the ad messages read
 * from string resources. Many checks watch the "TAG" log while advancing the main looper. Static
 * state (the command, slot counts and the stub's failingLoads) is reset before and after each test
 * so that tests cannot affect each other.
 */
package com.valredor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.albezo.ct.AppActivity;
import com.albezo.ct.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import homeads.HomeAdsServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsInterfaceTest {

	/**
	 * Slot identifiers used to read and set the per-slot counts.
	 */
	private static final int LOGO = CCUserInfo.InterstitialAdShowInLogo;
	private static final int GAME = CCUserInfo.InterstitialAdShowInGame;
	/**
	 * Log text the tests wait for when a load succeeds.
	 */
	private static final String LOADED = "request successed!";

	private ActivityController<AppActivity> controller;
	private AppActivity game;

	/**
	 * Runs both before and after each test, because the values it resets are static and outlive
	 * the activity.
	 */
	@Before
	@After
	public void resetAdSettings() {
		CCUserInfo.parseCommand("1,0;3,0,0,0,1");
		CCUserInfo.setTotalOfThirdInterstialAd(LOGO, 0);
		// Static counter on the test's PublisherInterstitialAd; zero lets every load succeed.
		PublisherInterstitialAd.failingLoads = 0;
	}

	@Before
	public void setUp() {
		// setup takes the activity through create, start and resume, so the banner is already
		// attached.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		game = controller.get();
	}

	@After
	public void tearDown() {
		// Skipped when the test has already destroyed the activity itself, as the banner test
		// does.
		if (!game.isDestroyed()) {
			game.finish();
			controller.pause().stop().destroy();
		}
	}

	/**
	 * Sends the message text that the resource id names, exactly as the game would.
	 */
	private void message(int id) {
		AdsInterface.onMessage(game.getString(id));
	}

	// with the refresh period shortened, so that a resume requests within a test's wait
	private static void pauseAndResume() throws ReflectiveOperationException {
		// Reflection reaches private fields by name, so renaming any of them breaks this helper.
		Field ctrl = AdsInterface.class.getDeclaredField("cAdsCtrl");
		Field ad = AdsInterface.InterstitialAdsCtrl.class.getDeclaredField("cInterstitialAd");
		Field period = CCInterstitialAd.class.getDeclaredField("mAdReflashTime");
		for (Field field : new Field[] {ctrl, ad, period})
			field.setAccessible(true);
		// The controller field is static, hence get(null); the value is written into the
		// interstitial ad held by that controller.
		period.setInt(ad.get(ctrl.get(null)), 100);
		// The pause and resume restart scheduling with the shortened period just set.
		AdsInterface.onPause();
		AdsInterface.onResume();
	}

	/**
	 * Polls until the message is logged or the time runs out. Each round sleeps 5 real ms, letting
	 * background threads progress, and advances the main looper by 20 ms so posted work runs. With
	 * 2000 ms there are at most 400 rounds, since each sleeps at least 5 ms.
	 */
	private static void awaitLog(String msg, long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; !logged(msg) && System.currentTimeMillis() < end;) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(msg + " within " + millis + " ms", logged(msg));
	}

	/**
	 * Matches the whole log text exactly, only under the tag "TAG".
	 */
	private static boolean logged(String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG"))
			if (item.msg.equals(msg))
				return true;
		return false;
	}

	@Test
	public void bannerIsAddedRequestedShownHiddenAndFollowsTheActivity() {
		// Reads the static view that the activity set up during setup.
		PublisherAdView banner = CCAdView.adView;
		assertSame(game.getLayout(), banner.getParent());
		assertTrue(banner.isLoadRequested());
		float density = game.getResources().getDisplayMetrics().density;
		// The banner size is 320 by 50 dp scaled by density and rounded; for example, density 1.5
		// gives 480 by 75 pixels.
		assertEquals(Math.round(320 * density), banner.getLayoutParams().width);
		assertEquals(Math.round(50 * density), banner.getLayoutParams().height);
		// Deliberately shrinks the banner to 1 by 1 so that setAdViewLayout must restore the width
		// itself.
		banner.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
		AdsInterface.setAdViewLayout(0);
		assertEquals(Math.round(320 * density), banner.getLayoutParams().width);

		message(R.string.hide_banner);
		assertEquals(View.GONE, banner.getVisibility());
		message(R.string.show_banner);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// The activity's pause and resume reach the banner.
		controller.pause();
		assertTrue(banner.isPaused());
		controller.resume();
		assertFalse(banner.isPaused());
		game.finish();
		controller.pause().stop().destroy();
		// Destroying the activity clears the static banner reference.
		assertNull(CCAdView.adView);
	}

	@Test
	public void logoSlotShowsALoadedAdAtOnceAndSpendsItsCount() throws InterruptedException {
		CCUserInfo.parseCommand("1,1");
		CCUserInfo.initAdmobAdDefault();
		// Uses a longer wait than the other tests, because no pause and resume shortens the period
		// here.
		awaitLog(LOADED, 8000);
		// The logo slot's count is spent on the load that succeeded.
		assertEquals(0, CCUserInfo.getTotalOfThirdInterstialAd(LOGO));
	}

	@Test
	public void inGameSlotShowsOnlyAfterItsDelayAndWhileItsCountLasts() throws Exception {
		// Interstitials are made invisible before the load.
		AdsInterface.setInterstitialAdsVisible(false);
		CCUserInfo.parseCommand("1,1;3,1,300,1");
		CCUserInfo.initAdmobAdDefault();
		pauseAndResume();
		awaitLog(LOADED, 2000);
		// With interstitials invisible, the logo count is still 1 after the load.
		assertEquals(1, CCUserInfo.getTotalOfThirdInterstialAd(LOGO));
		message(R.string.show_interstitial_ad);
		// The first show request, per the test name, comes before the slot's delay and leaves the
		// game count at 1.
		assertEquals(1, CCUserInfo.getTotalOfThirdInterstialAd(GAME));
		CCUserInfo.parseCommand("3,1,0,0");
		// The command is applied twice; only the show after the second one spends the game count,
		// bringing it to 0.
		message(R.string.show_interstitial_ad);
		// the ad is still there for the slot once it has a count again
		CCUserInfo.parseCommand("3,1,0,1");
		message(R.string.show_interstitial_ad);
		assertEquals(0, CCUserInfo.getTotalOfThirdInterstialAd(GAME));
	}

	@Test
	public void commandTypeTwoGoesThroughMillennialMedia() throws Exception {
		// every DoubleClick load fails, so an ad can only come from the Millennial Media SDK
		PublisherInterstitialAd.failingLoads = Integer.MAX_VALUE;
		// The command differs from the other tests only in its last value, which selects the path
		// the test name gives.
		CCUserInfo.parseCommand("3,1,0,1,2");
		CCUserInfo.initAdmobAdDefault();
		pauseAndResume();
		awaitLog(LOADED, 2000);
		message(R.string.show_interstitial_ad);
		// The count is spent, so the ad came from the alternative path despite every stub load
		// failing.
		assertEquals(0, CCUserInfo.getTotalOfThirdInterstialAd(GAME));
	}

	@Test
	public void typeThreeBuildsNoAdapterAndShowsNothing() {
		CCUserInfo.parseCommand("3,1,0,1,3");
		CCUserInfo.initAdmobAdDefault();
		// One idle runs whatever the command posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		message(R.string.show_interstitial_ad);
		// The count stays at 1, so no ad was shown.
		assertEquals(1, CCUserInfo.getTotalOfThirdInterstialAd(GAME));
	}

	@Test
	public void millennialFetchResultAfterDestroyIsDropped() {
		// Built directly with an empty id, outside AdsInterface.
		CCMMInterstitial ad = new CCMMInterstitial(game, "");
		// Empty listener, so load callbacks have somewhere to go.
		ad.setAdListener(new AdListener() {
		});
		ad.loadAd();
		// Destroyed before the main looper runs, so the fetch result arrives afterwards.
		ad.onDestory();
		shadowOf(Looper.getMainLooper()).idle();
		// The late result must not mark the destroyed ad ready.
		assertFalse(ad.isReady());
	}

	@Test
	public void failedLoadIsRetriedOnTheNextTick() throws Exception {
		// Only the next stub load fails; the one after it succeeds.
		PublisherInterstitialAd.failingLoads = 1;
		CCUserInfo.parseCommand("1,1");
		CCUserInfo.initAdmobAdDefault();
		pauseAndResume();
		awaitLog("request failed!", 2000);
		// The failed load leaves the count untouched.
		assertEquals(1, CCUserInfo.getTotalOfThirdInterstialAd(LOGO));
		// A second pause and resume triggers the retry, which succeeds and spends the count.
		pauseAndResume();
		awaitLog(LOADED, 2000);
		assertEquals(0, CCUserInfo.getTotalOfThirdInterstialAd(LOGO));
	}

	/**
	 * Has no assertion: it passes if resuming after finish and advancing the looper throw nothing.
	 */
	@Test
	public void resumeAfterAFinishingPauseSchedulesOnANewTimer() throws Exception {
		CCUserInfo.parseCommand("1,1");
		CCUserInfo.initAdmobAdDefault();
		game.finish();
		pauseAndResume();
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	@Test
	public void messagesOpenMoreAppsAndSendTheFourStatisticsLevelsAndUnknownOnesDoNothing() throws Exception {
		// Local server that serves files from stubs/homeads and records each request path.
		HomeAdsServer server = new HomeAdsServer(new File("stubs/homeads"));
		CCHomeAds.HostHeadUrl = server.url();
		try {
			AdsInterface.onMessage("unknown");
			// An unknown message starts no activity.
			assertNull(shadowOf(game).getNextStartedActivity());
			message(R.string.more_games);
			assertEquals(SearchApps.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
			for (int id : new int[] {R.string.s_20, R.string.s_40, R.string.s_60, R.string.s_80})
				message(id);
			// Waits up to 500 rounds of 10 ms, about 5 seconds, for the four requests, which are
			// sent off the main thread.
			for (int i = 0; i < 500 && server.requests.size() < 4; i++)
				Thread.sleep(10);
			// Compared as sets because the four requests may arrive in any order.
			assertEquals(new HashSet<>(Arrays.asList("/w/BasCount/cust1?pd=com.albezo.ct", "/w/BasCount/cust2?pd=com.albezo.ct",
					"/w/BasCount/cust3?pd=com.albezo.ct", "/w/BasCount/cust4?pd=com.albezo.ct")), new HashSet<>(server.requests));
		} finally {
			server.stop();
		}
	}
}
