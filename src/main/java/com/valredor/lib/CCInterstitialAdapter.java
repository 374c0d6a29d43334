package com.valredor.lib;

/**
 * 插頁式廣告 interface
 *
 */
public interface CCInterstitialAdapter extends CCAdsCommon {
	/**
	 * 取得廣告 interface(Object)
	 * @return CCAdsCommon
	 */
	public CCAdsCommon getInterstitialAd();
	
	/**
	 * 當 Activity onPause 時呼叫
	 */
	public void onPause();
	
	/**
	 * 當 Activity onResume 時呼叫
	 */
	public void onResume();

	/**
	 * 當 Activity onDestroy 時呼叫
	 */
	public void onDestory();

	/**
	 * 顯示廣告
	 */
	public void show();

	/**
	 * 請求更新廣告
	 */
	public void request();
}
