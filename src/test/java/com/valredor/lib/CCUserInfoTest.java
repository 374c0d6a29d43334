/*
 * Tests the static command parser and the default-ad reports. parseCommand takes entries separated
 * by semicolons, and the first comma-separated field of each entry picks a slot.
 * initAdmobAdDefault and initAdmobInterstitialDefault report failures to the registered CCAdsCtrl.
 * The settings are static, so every test starts from a command that turns all slots off.
 */
package com.valredor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class CCUserInfoTest {

	/**
	 * Keeps the failure reports in call order. JUnit makes a new test instance for each test, so
	 * the list starts empty every time.
	 */
	private final List<String> reports = new ArrayList<>();

	@Before
	public void setUp() {
		// Turns every slot off and puts the fifth field of id 3 back to 1, so no setting from an
		// earlier test carries over.
		CCUserInfo.parseCommand("0,0;1,0;2,0,0,0;3,0,0,0,1");
		CCUserInfo.setcAdsCtrlInterface(new CCAdsCtrl() {
			public void onSuccessReceiveBannerAd(String siteId) {
			}

			public void onFailedToReceiveBannerAd() {
				reports.add("banner");
			}

			public void onSuccessReceiveInterstitialAd(String siteId, int type) {
			}

			public void onFailedToReceiveInterstitialAd(int type) {
				reports.add("interstitial " + type);
			}
		});
	}

	@Test
	public void eachCommandIdSetsItsSlotAndTheFifthFieldTheType() {
		// The trailing 9,0 entry uses an id that none of the assertions cover, and it must not
		// make the parse fail.
		CCUserInfo.parseCommand("0,1;1,1;2,1,30,4;3,1,60,5,2;9,0");
		assertTrue(CCUserInfo.isStatusOfHomeInterstitialAd(0));
		assertTrue(CCUserInfo.isStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInLogo));
		assertEquals(1, CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInLogo));
		assertTrue(CCUserInfo.isStatusOfHomeInterstitialAd(1));
		assertEquals(30, CCUserInfo.getShowDelayOfHomeInterstialAd(1));
		assertEquals(4, CCUserInfo.getTotalOfHomeInterstialAd(1));
		assertTrue(CCUserInfo.isStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInGame));
		assertEquals(60, CCUserInfo.getShowDelayOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame));
		assertEquals(5, CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame));
		// Id 3 is on, so the default call reports the banner and then the interstitial, with the
		// type 2 taken from that entry's fifth field.
		CCUserInfo.initAdmobAdDefault();
		assertEquals(Arrays.asList("banner", "interstitial 2"), reports);
	}

	@Test
	public void withoutTheFifthFieldTheEarlierTypeStays() {
		CCUserInfo.parseCommand("3,1,60,5,2");
		CCUserInfo.parseCommand("3,1,10,3");
		assertEquals(10, CCUserInfo.getShowDelayOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame));
		assertEquals(3, CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame));
		// This call reports only the interstitial, and its type is still 2 from the first command.
		CCUserInfo.initAdmobInterstitialDefault();
		assertEquals(Arrays.asList("interstitial 2"), reports);
	}

	@Test
	public void interstitialDefaultIsReportedOnlyWhenASlotIsOn() {
		CCUserInfo.initAdmobAdDefault();
		assertEquals(Arrays.asList("banner"), reports);
	}

	@Test
	public void emptyCommandChangesNothing() {
		CCUserInfo.parseCommand("3,1,60,5");
		CCUserInfo.parseCommand("");
		assertTrue(CCUserInfo.isStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInGame));
		assertEquals(60, CCUserInfo.getShowDelayOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame));
		assertEquals(5, CCUserInfo.getTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame));
	}

	@Test
	public void malformedEntryStopsThereWithEarlierEntriesApplied() {
		// The bad id in the second entry throws after the first entry is applied, so the third
		// entry never runs.
		assertThrows(NumberFormatException.class, () -> CCUserInfo.parseCommand("0,1;x,1;1,1"));
		assertTrue(CCUserInfo.isStatusOfHomeInterstitialAd(0));
		assertFalse(CCUserInfo.isStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInLogo));
		// The short 3,1 entry has no delay or total fields, so it throws after 2,1,30,4 has set
		// the total to 4 and before 1,1 can turn the logo slot on.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> CCUserInfo.parseCommand("2,1,30,4;3,1;1,1"));
		assertEquals(4, CCUserInfo.getTotalOfHomeInterstialAd(1));
		assertFalse(CCUserInfo.isStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInLogo));
	}
}
