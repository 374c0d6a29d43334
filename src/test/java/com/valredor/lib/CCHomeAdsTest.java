/*
 * Robolectric tests for CCHomeAds and FeaturedActivity against a local stub server: rating and
 * more-apps links, loading house ads and applying their command, the show rules, and touch
 * handling on the ad view. setUp points the static host at the server and clears cached static ad
 * state. tearDown cancels every shown ad's timer and restores the static platform flag, so no test
 * leaks into the next.
 */
package com.valredor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.albezo.ct.AppActivity;
import com.albezo.ct.R;

import homeads.HomeAdsServer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class CCHomeAdsTest {

	private HomeAdsServer server;
	private ActivityController<AppActivity> controller;
	private AppActivity game;
	/**
	 * Each ad shown in a test is kept here so tearDown can cancel its timer.
	 */
	private final List<FeaturedActivity> shown = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		server = new HomeAdsServer(new File("stubs/homeads"));
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		game = controller.get();
		// Every request the code makes goes to the stub server.
		CCHomeAds.HostHeadUrl = server.url();
		// Cached info is static, so it is cleared to stop an earlier test's ad from being reused.
		CCHomeAds.mCurAdsInfo = null;
		CCHomeAds.setHomeAdsVisible(true);
		// Makes bitmap decoding return null on invalid image data, which the missing-image test
		// relies on.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
	}

	@After
	public void tearDown() throws Exception {
		for (FeaturedActivity ad : shown) {
			// Read by reflection from the private timer field; without cancel, a timer could fire
			// after the activity is destroyed.
			Field timer = ad.cView.getClass().getDeclaredField("timer");
			timer.setAccessible(true);
			((Timer) timer.get(ad.cView)).cancel();
		}
		server.stop();
		game.finish();
		controller.pause().stop().destroy();
		// The flag is static and one test sets it, so it is cleared after every test.
		CCHomeAds.mIsAmazonPlatform = false;
	}

	/**
	 * Polls up to 500 times at 10 ms, about 5 seconds, idling the main looper each round so posted
	 * callbacks run, then asserts.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Idles the main looper afterwards so work posted by the message finishes before the test goes
	 * on.
	 */
	private void message(int id) {
		AdsInterface.onMessage(game.getString(id));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idles first because activities are started from posted work.
	 */
	private Intent nextStarted(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The load runs off the main thread, so the test waits until ad info appears.
	 */
	private void loadAd() throws InterruptedException {
		message(R.string.load_home_ads);
		await(() -> CCHomeAds.getCurAdsInfo() != null);
	}

	private FeaturedActivity showAd() {
		// Making house ads visible is what starts FeaturedActivity here; the test then builds that
		// activity from the intent it started.
		AdsInterface.setHomeAdsVisible(true);
		FeaturedActivity ad = Robolectric.buildActivity(FeaturedActivity.class, nextStarted(game)).setup().get();
		shown.add(ad);
		return ad;
	}

	private void touch(FeaturedActivity ad, Rect button) {
		// Converts the button's centre from ad coordinates to view coordinates; for example, the
		// close rectangle (280,0,320,40) has centre (300,20), and a scale of 2 gives (600,40).
		ad.cView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				button.centerX() * ad.cView.scaleX, button.centerY() * ad.cView.scaleY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rateOpensTheMarketPageOrTheAmazonPage() {
		message(R.string.rate);
		assertEquals("market://details?id=com.albezo.ct", nextStarted(game).getDataString());
		// With the platform flag set, rating opens the alternate store page instead of the market
		// link.
		CCHomeAds.mIsAmazonPlatform = true;
		message(R.string.rate);
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.albezo.ct", nextStarted(game).getDataString());
	}

	@Test
	public void moreGamesOpensCCHomeAdsOnTheMoreAppsPage() {
		// The more-apps page is itself a CCHomeAds activity; its web view loads the server root
		// with the package query.
		AdsInterface.searchApps();
		Intent intent = nextStarted(game);
		assertEquals(CCHomeAds.class.getName(), intent.getComponent().getClassName());
		CCHomeAds more = Robolectric.buildActivity(CCHomeAds.class, intent).setup().get();
		assertEquals(server.url() + "/?pd=com.albezo.ct", shadowOf(webView(more)).getLastLoadedUrl());
	}

	@Test
	public void moreAppsPageOpensOnlyHttpHttpsAndMarketLinksOutside() {
		CCHomeAds more = Robolectric.buildActivity(CCHomeAds.class).setup().get();
		WebView web = webView(more);
		// http and https match in any letter case; each of these starts an ACTION_VIEW intent for
		// the same URL.
		for (String url : new String[] {"http://127.0.0.1/a", "HTTPS://127.0.0.1/b", "market://details?id=x"}) {
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
			Intent intent = nextStarted(more);
			assertEquals(url, intent.getDataString());
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
		}
		// Other schemes and relative paths are still consumed, but nothing is started.
		for (String url : new String[] {"javascript:alert(1)", "page.html"}) {
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
			assertNull(nextStarted(more));
		}
	}

	@Test
	public void storeLinksOpenNothingWhereNoAppHandlesThem() throws InterruptedException {
		// From here on, starting an intent that no app resolves throws, so each of these paths
		// must cope with having no store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		message(R.string.rate);
		CCHomeAds more = Robolectric.buildActivity(CCHomeAds.class).setup().get();
		WebView web = webView(more);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=x"));
		// The market link is consumed without starting anything.
		assertNull(nextStarted(more));
		loadAd();
		FeaturedActivity ad = showAd();
		touch(ad, CCHomeAds.mFreeAdsBtn);
		// The get-it button still closes the ad when the store cannot open.
		assertTrue(ad.isFinishing());
	}

	@Test
	public void buildStatisticsReachTheServer() throws InterruptedException {
		// Statistic level 0 sends the build report.
		AdsInterface.sendStatistics(0);
		await(() -> server.requests.contains("/w/BasCount/adbuild?b=com.albezo.ct,120223"));
	}

	@Test
	public void loadingHouseAdsAppliesTheCommandAndSavesTheAd() throws InterruptedException {
		// Resets the slot to values that differ from those the load applies, so the asserts below
		// prove the load changed them.
		CCUserInfo.setStatusOfHomeInterstitialAd(1, false);
		CCUserInfo.setShowDelayOfHomeInterstialAd(1, 0);
		CCUserInfo.setTotalOfHomeInterstialAd(1, 0);
		loadAd();
		assertTrue(CCUserInfo.isStatusOfHomeInterstitialAd(1));
		assertEquals(60, CCUserInfo.getShowDelayOfHomeInterstialAd(1));
		assertEquals(3, CCUserInfo.getTotalOfHomeInterstialAd(1));
		CCHomeAds.CAdsInfo info = CCHomeAds.getCurAdsInfo();
		assertEquals("market://details?id=com.example.featured", info.mFreeAdsUrl);
		assertEquals(5000, info.mAdsShowTime);
		// The saved image has the same byte length as the stub file, so it was fully downloaded.
		assertEquals(new File("stubs/homeads/ad.png").length(), new File(info.mFileName).length());
		assertEquals(new Rect(280, 0, 320, 40), CCHomeAds.mCloseBtn);
		assertEquals(new Rect(60, 400, 260, 460), CCHomeAds.mFreeAdsBtn);

		// Cleared so the second load can be detected.
		CCHomeAds.mCurAdsInfo = null;
		AdsInterface.loadHomeAdsAmazon();
		await(() -> CCHomeAds.getCurAdsInfo() != null);
		// The alternate-store load wraps the same package in that store's page.
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.example.featured", CCHomeAds.getCurAdsInfo().mFreeAdsUrl);
	}

	@Test
	public void loadingFromAServerWithoutHouseAdsAppliesNothing() throws InterruptedException {
		// A path prefix under which the stub serves no house ad.
		CCHomeAds.HostHeadUrl = server.url() + "/none";
		message(R.string.load_home_ads);
		// A fixed wait stands in for await, since success here means nothing arrives.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(CCHomeAds.getCurAdsInfo());
	}

	@Test
	public void houseAdShowsWhenStatusCountDelayAndVisibilityAllow() throws InterruptedException {
		loadAd();
		// Allows exactly one show.
		CCUserInfo.setTotalOfHomeInterstialAd(1, 1);
		AdsInterface.showHomeAdsInGame();
		// Nothing starts before the show delay has passed.
		assertNull(nextStarted(game));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		// Hidden ads stay hidden even after the delay has elapsed.
		message(R.string.hide_home_ads);
		AdsInterface.showHomeAdsInGame();
		assertNull(nextStarted(game));
		// Making ads visible again starts the ad right away.
		AdsInterface.setHomeAdsVisible(true);
		assertEquals(FeaturedActivity.class.getName(), nextStarted(game).getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		AdsInterface.showHomeAdsInGame();
		assertEquals(FeaturedActivity.class.getName(), nextStarted(game).getComponent().getClassName());
		// The count has now reached zero after two starts.
		assertEquals(0, CCUserInfo.getTotalOfHomeInterstialAd(1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		AdsInterface.showHomeAdsInGame();
		// With the count spent, nothing starts even after another delay.
		assertNull(nextStarted(game));
	}

	@Test
	public void houseAdShowsTheSavedImageAndTheCloseButtonClosesIt() throws InterruptedException {
		loadAd();
		FeaturedActivity ad = showAd();
		assertFalse(ad.isFinishing());
		// Showing the ad sends the impression report.
		await(() -> server.requests.contains("/w/AdFlow/in?pd=com.example.featured"));
		// A zero-size rectangle at (160,200), inside neither button, so the ad stays open.
		touch(ad, new Rect(160, 200, 160, 200));
		assertFalse(ad.isFinishing());
		touch(ad, CCHomeAds.mCloseBtn);
		assertTrue(ad.isFinishing());
	}

	@Test
	public void getItButtonReportsOpensTheStoreAndCloses() throws InterruptedException {
		loadAd();
		FeaturedActivity ad = showAd();
		touch(ad, CCHomeAds.mFreeAdsBtn);
		assertEquals("market://details?id=com.example.featured", nextStarted(game).getDataString());
		assertTrue(ad.isFinishing());
		// The get-it touch also sends the click-out report.
		await(() -> server.requests.contains("/w/AdFlow/out?pd=com.example.featured"));
	}

	@Test
	public void houseAdClosesByItselfAfterItsShowTime() throws InterruptedException {
		loadAd();
		// The show time is shortened to 100 so the ad closes within await's window.
		CCHomeAds.getCurAdsInfo().mAdsShowTime = 100;
		await(showAd()::isFinishing);
	}

	@Test
	public void houseAdWithoutInfoOrImageClosesAtOnce() throws InterruptedException {
		// Started without an intent or loaded info, the ad finishes during setup.
		assertTrue(Robolectric.buildActivity(FeaturedActivity.class).setup().get().isFinishing());
		loadAd();
		// Points at a file that does not exist, so the image cannot be decoded and the ad closes
		// once the looper idles.
		CCHomeAds.getCurAdsInfo().mFileName += ".missing";
		FeaturedActivity ad = showAd();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ad.isFinishing());
	}

	/**
	 * Returns the first WebView among the children of the activity's root layout.
	 */
	private static WebView webView(Activity activity) {
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; ; i++)
			if (layout.getChildAt(i) instanceof WebView)
				return (WebView) layout.getChildAt(i);
	}
}
