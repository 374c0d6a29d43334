/*
 * Runnable that AdsInterface.onMessage posts to the UI thread. It turns one message string into an
 * ad, rating, more-games or statistics action by comparing it with string resources in order. The
 * first match runs. A message that matches none, including null, does nothing, because
 * resourceString.equals(null) is false.
 */
package com.valredor.lib;

import android.content.Intent;

import com.albezo.ct.R;

class AdsMessageTask implements Runnable {

	private final String msg;

	AdsMessageTask(String msg) {
		this.msg = msg;
	}

	@Override
	public void run() {
		// 显示Banner广告
		if (AdsInterface.mActivity.getResources().getString(R.string.show_banner).equals(msg)) {
			AdsInterface.setAdVisible(true);
		}
		// 隐藏Banner广告
		else if (AdsInterface.mActivity.getResources().getString(R.string.hide_banner).equals(msg)) {
			AdsInterface.setAdVisible(false);
		}
		// 更多游戏
		else if (AdsInterface.mActivity.getResources().getString(R.string.more_games).equals(msg)) {
			AdsInterface.mActivity.startActivity(new Intent(AdsInterface.mActivity, SearchApps.class));
		}
		// 隐藏非Banner插屏广告
		else if (AdsInterface.mActivity.getResources().getString(R.string.hide_home_ads).equals(msg)) {
			AdsInterface.setHomeAdsVisible(false);
		}
		// 加载非Banner插屏广告
		else if (AdsInterface.mActivity.getResources().getString(R.string.load_home_ads).equals(msg)) {
			AdsInterface.loadHomeAds();
		}
		// 评价
		else if (AdsInterface.mActivity.getResources().getString(R.string.rate).equals(msg)) {
			AdsInterface.appRate();
		}
		// 显示插屏广告及非Banner插屏广告
		else if (AdsInterface.mActivity.getResources().getString(R.string.show_interstitial_ad).equals(msg)) {
			AdsInterface.showInterstitialAdsInGame();
			AdsInterface.showHomeAdsInGame();
		} else if(AdsInterface.mActivity.getResources().getString(R.string.s_20).equals(msg)) {
			AdsInterface.sendStatistics(1);
		} else if(AdsInterface.mActivity.getResources().getString(R.string.s_40).equals(msg)) {
			AdsInterface.sendStatistics(2);
		} else if(AdsInterface.mActivity.getResources().getString(R.string.s_60).equals(msg)) {
			AdsInterface.sendStatistics(3);
		} else if(AdsInterface.mActivity.getResources().getString(R.string.s_80).equals(msg)) {
			AdsInterface.sendStatistics(4);
		}
	}
}
