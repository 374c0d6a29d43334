/*
 * Holds ad settings as static state shared by the whole process, indexed by small ints. It keeps
 * per-index on/off status, remaining show counts and minimum delays in seconds for home and
 * third-party interstitials, plus the banner switch, the third-party adapter type and a CCAdsCtrl
 * controller. parseCommand fills these from a command string, and CCInterstitialAd reads the
 * third-party values and decrements their counts on each show. Until a command arrives, every
 * third-party status is false and every third-party count is 0. Status arrays accept indices 0 to
 * 19 and count and delay arrays 0 to 24; other indices throw ArrayIndexOutOfBoundsException.
 */
package com.valredor.lib;

/**
 * 廣告管理後台設定
 *
 */
public class CCUserInfo {
	/**
	 * Record ids: the first field of each parseCommand entry.
	 */
	public static final int HomeInterstitialAd1 = 0;
	public static final int ThirdInterstitialAd1 = 1;
	public static final int HomeInterstitialAd2 = 2;
	public static final int ThirdInterstitialAd2 = 3;

	/**
	 * Array indices for the third-party logo and in-game placements.
	 */
	public static final int InterstitialAdShowInLogo = 0;
	public static final int InterstitialAdShowInGame = 1;
	public static final int AdmobBannerMediationCtrl = 6;
	public static final int AdmobInterstitialMediationCtrl = 7;
	
	/**
	 * Controller notified by the init*Default methods; it is null until setcAdsCtrlInterface is
	 * called.
	 */
	private static CCAdsCtrl cAdsCtrlInterface = null;
		
	//admob banner
	private static boolean bStatusOfAdmobBannerAd = true;
	
	//home
	private static boolean bStatusOfHomeInterstitialAd[] = new boolean[20];
	private static int mTotalCountOfHomeInterstitialAd[] = new int[25];
	private static int mShowDelayOfHomeInterstitialAd[] = new int[25];
	/**
	 * Adapter type code from CCInterstitialAd that is passed to the controller; the optional fifth
	 * field of a ThirdInterstitialAd2 record overrides it.
	 */
	private static int mThirdInterstitialType = CCInterstitialAd.AdmobMediationInterstitial;
	
	//third interstitial
	private static boolean bStatusOfThirdInterstitialAd[] = new boolean[20];
	private static int mTotalCountOfThirdInterstitialAd[] = new int[25];
	private static int mShowDelayOfThirdInterstitialAd[] = new int[25];
	
	static {
		// Home index 0 starts enabled with 1000000 shows; indices 1 to 24 get one show each.
		bStatusOfHomeInterstitialAd[0] = true;
		mTotalCountOfHomeInterstitialAd[0] = 1000000;
		mTotalCountOfHomeInterstitialAd[1] = 1;
		mTotalCountOfHomeInterstitialAd[2] = 1;
		mTotalCountOfHomeInterstitialAd[3] = 1;
		mTotalCountOfHomeInterstitialAd[4] = 1;
		mTotalCountOfHomeInterstitialAd[5] = 1;
		mTotalCountOfHomeInterstitialAd[6] = 1;
		mTotalCountOfHomeInterstitialAd[7] = 1;
		mTotalCountOfHomeInterstitialAd[8] = 1;
		mTotalCountOfHomeInterstitialAd[9] = 1;
		mTotalCountOfHomeInterstitialAd[10] = 1;
		mTotalCountOfHomeInterstitialAd[11] = 1;
		mTotalCountOfHomeInterstitialAd[12] = 1;
		mTotalCountOfHomeInterstitialAd[13] = 1;
		mTotalCountOfHomeInterstitialAd[14] = 1;
		mTotalCountOfHomeInterstitialAd[15] = 1;
		mTotalCountOfHomeInterstitialAd[16] = 1;
		mTotalCountOfHomeInterstitialAd[17] = 1;
		mTotalCountOfHomeInterstitialAd[18] = 1;
		mTotalCountOfHomeInterstitialAd[19] = 1;
		mTotalCountOfHomeInterstitialAd[20] = 1;
		mTotalCountOfHomeInterstitialAd[21] = 1;
		mTotalCountOfHomeInterstitialAd[22] = 1;
		mTotalCountOfHomeInterstitialAd[23] = 1;
		mTotalCountOfHomeInterstitialAd[24] = 1;
		
		// Delays are in seconds: 60 * 8 = 480, eight minutes. Index 0 keeps a delay of 0.
		mShowDelayOfHomeInterstitialAd[1] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[2] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[3] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[4] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[5] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[6] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[7] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[8] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[9] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[10] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[11] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[12] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[13] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[14] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[15] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[16] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[17] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[18] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[19] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[20] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[21] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[22] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[23] = (60 * 8);
		mShowDelayOfHomeInterstitialAd[24] = (60 * 8);
		
		// Third-party delays default to 480 s for indices 1 to 24, which covers the in-game index
		// 1. Index 0 stays 0.
		mShowDelayOfThirdInterstitialAd[1] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[2] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[3] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[4] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[5] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[6] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[7] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[8] = (60 * 8);		
		mShowDelayOfThirdInterstitialAd[9] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[10] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[11] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[12] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[13] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[14] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[15] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[16] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[17] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[18] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[19] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[20] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[21] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[22] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[23] = (60 * 8);
		mShowDelayOfThirdInterstitialAd[24] = (60 * 8);
	}
	
	public static CCAdsCtrl getcAdsCtrlInterface() {
		return cAdsCtrlInterface;
	}

	/**
	 * 初始化廣告管理介面
	 * @param cAdsCtrlInterface
	 */
	public static void setcAdsCtrlInterface(CCAdsCtrl cAdsCtrlInterface) {
		CCUserInfo.cAdsCtrlInterface = cAdsCtrlInterface;
	}

	/**
	 * Reads index 0 only.
	 */
	public static boolean isbStatusOfHomeInterstitialAd() {
		return bStatusOfHomeInterstitialAd[0];
	}
	
	public static boolean isStatusOfHomeInterstitialAd(int index) {
		return bStatusOfHomeInterstitialAd[index];
	}

	public static void setStatusOfHomeInterstitialAd(int index, boolean bStatusOfHomeInterstitialAd) {
		CCUserInfo.bStatusOfHomeInterstitialAd[index] = bStatusOfHomeInterstitialAd;
	}
	
	public static boolean isbStatusOfThirdInterstitialAd() {
		return bStatusOfThirdInterstitialAd[0];
	}
	
	public static boolean isStatusOfThirdInterstitialAd(int index) {
		return bStatusOfThirdInterstitialAd[index];
	}

	public static void setStatusOfThirdInterstitialAd(int index, boolean bStatusOfThirdInterstitialAd) {
		CCUserInfo.bStatusOfThirdInterstitialAd[index] = bStatusOfThirdInterstitialAd;
	}
	
	public static boolean isbStatusOfAdmobBannerAd() {
		return bStatusOfAdmobBannerAd;
	}

	/**
	 * 設定是否可顯示 Admob banner
	 * @param bStatusOfAdmobBannerAd
	 */
	public static void setbStatusOfAdmobBannerAd(boolean bStatusOfAdmobBannerAd) {
		CCUserInfo.bStatusOfAdmobBannerAd = bStatusOfAdmobBannerAd;
	}

	public static int getTotalOfHomeInterstialAd(int index) {
		return mTotalCountOfHomeInterstitialAd[index];
	}

	public static void setTotalOfHomeInterstialAd(int index, int mTotalOfHomeInterstialAd) {
		CCUserInfo.mTotalCountOfHomeInterstitialAd[index] = mTotalOfHomeInterstialAd;
		// Negative totals are stored as 0, so setting -3 stores 0 and decrementing from 0 stays at
		// 0.
		if(CCUserInfo.mTotalCountOfHomeInterstitialAd[index] <= 0)
			CCUserInfo.mTotalCountOfHomeInterstitialAd[index] = 0;
	}
	
	public static int getTotalOfThirdInterstialAd(int index) {
		return mTotalCountOfThirdInterstitialAd[index];
	}

	public static void setTotalOfThirdInterstialAd(int index, int mTotalOfThirdInterstialAd) {
		CCUserInfo.mTotalCountOfThirdInterstitialAd[index] = mTotalOfThirdInterstialAd;
		// Clamped the same way as the home totals, so a decrement from 0 stays at 0.
		if(CCUserInfo.mTotalCountOfThirdInterstitialAd[index] <= 0)
			CCUserInfo.mTotalCountOfThirdInterstitialAd[index] = 0;
	}
	
	public static int getShowDelayOfHomeInterstialAd(int index) {
		return mShowDelayOfHomeInterstitialAd[index];
	}

	protected static void setShowDelayOfHomeInterstialAd(int index, int mDelayOfHomeInterstialAd) {
		// Unlike the totals, delays are stored without clamping.
		CCUserInfo.mShowDelayOfHomeInterstitialAd[index] = mDelayOfHomeInterstialAd;
	}

	public static int getShowDelayOfThirdInterstialAd(int index) {
		return mShowDelayOfThirdInterstitialAd[index];
	}

	protected static void setShowDelayOfThirdInterstialAd(int index, int mDelayOfThirdInterstialAd) {
		CCUserInfo.mShowDelayOfThirdInterstitialAd[index] = mDelayOfThirdInterstialAd;
	}
	
	/**
	 * Admob 廣告初始化
	 */
	public static void initAdmobAdDefault() {
		initAdmobBannerDefault();
		initAdmobInterstitialDefault();
	}
	
	/**
	 * Admob banner 廣告初始化
	 */
	public static void initAdmobBannerDefault() {
		// Notifies the controller only when a controller is set and the banner switch is on.
		if(cAdsCtrlInterface != null && bStatusOfAdmobBannerAd) {
			cAdsCtrlInterface.onFailedToReceiveBannerAd();
		}
	}
	
	/**
	 * Admob interstitial 廣告初始化
	 */
	public static void initAdmobInterstitialDefault() {
		// Scans all 20 third-party statuses and notifies at most once, at the first enabled one,
		// passing the stored adapter type.
		for(boolean status : bStatusOfThirdInterstitialAd) {
			if(status) {
				if(cAdsCtrlInterface != null)
					cAdsCtrlInterface.onFailedToReceiveInterstitialAd(mThirdInterstitialType);
				break;
			}
		}
	}
	
	/**
	 * Entries are separated by ';' and fields by ','; the first field picks the record. Example:
	 * "1,1;3,1,300,5,2" enables the logo ad with one show, then enables the in-game ad with a 300
	 * s delay, 5 shows and adapter type 2. An empty string does nothing. A non-numeric field
	 * throws NumberFormatException and a record with too few fields throws
	 * ArrayIndexOutOfBoundsException; in both cases earlier entries stay applied.
	 */
	public static void parseCommand(String strCommand) {		
	    if (strCommand.length()!=0) {		    	
	    	String[] entries = strCommand.split(";");						
			if (entries != null) {
				for (int i=0; i < entries.length;i++) {		
					String strLine = entries[i];
					String[] arrayCommand = strLine.split(",");
					if (arrayCommand != null) {
						switch(Integer.parseInt(arrayCommand[0])){
						case CCUserInfo.HomeInterstitialAd1:
							// A field 1 equal to 1 enables; any other number disables.
							CCUserInfo.setStatusOfHomeInterstitialAd(CCUserInfo.HomeInterstitialAd1, Integer.parseInt(arrayCommand[1])==1);				
							break;							
						case CCUserInfo.ThirdInterstitialAd1:						
							CCUserInfo.setStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInLogo, Integer.parseInt(arrayCommand[1])==1);
							// The logo count is always reset to 1, whatever the command holds.
							CCUserInfo.setTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInLogo, 1);
							break;
						case CCUserInfo.HomeInterstitialAd2:
							// Fields 1, 2 and 3 are the status, the delay in seconds and the
							// count, all for home index 1.
							CCUserInfo.setStatusOfHomeInterstitialAd(1, Integer.parseInt(arrayCommand[1])==1);	
							CCUserInfo.setShowDelayOfHomeInterstialAd(1, Integer.parseInt(arrayCommand[2]));
							CCUserInfo.setTotalOfHomeInterstialAd(1, Integer.parseInt(arrayCommand[3]));
							break;
						case CCUserInfo.ThirdInterstitialAd2:						
							CCUserInfo.setStatusOfThirdInterstitialAd(CCUserInfo.InterstitialAdShowInGame, Integer.parseInt(arrayCommand[1])==1);		
							CCUserInfo.setShowDelayOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame, Integer.parseInt(arrayCommand[2]));
							CCUserInfo.setTotalOfThirdInterstialAd(CCUserInfo.InterstitialAdShowInGame, Integer.parseInt(arrayCommand[3]));
							
							// The fifth field is optional; without it, the previous type stays.
							if(arrayCommand.length > 4)
								mThirdInterstitialType = Integer.parseInt(arrayCommand[4]);
							
							break;
						// Unknown ids are ignored.
						default:
							break;
				    	}
					}
				}
				entries = null;
			}
		}
	}
}
