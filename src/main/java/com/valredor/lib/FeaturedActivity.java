/*
 * Shows a full-screen ad image for the ad that CCHomeAds reports as current, stretched to the
 * display, and closes itself in three ways: a tap near the close button, a tap near the free-ads
 * button (which first opens that ad's URL) or a timer that runs out after the ad's show time.
 * onResume schedules the timer task, onPause cancels it, and onDestroy stops the timer. If the ad
 * info or its image cannot be loaded, the view finishes the activity at once and draws nothing.
 */
package com.valredor.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class FeaturedActivity extends Activity {

	protected Activity mActivity;

	protected final static int AdsPicWidth = 320;
	protected final static int AdsPicHeight = 480;
	/**
	 * Half the side, in image pixels, of the square around a touch point; a tap hits a button when
	 * this square overlaps the button's rectangle.
	 */
	protected final static int TouchRange = 16;
	protected HomeAdsView cView;
	private CCHomeAds.CAdsInfo cAdsInfo;

	/**
	 * Only reached from a tap on the free-ads button, which needs a loaded background and
	 * therefore a non-null cAdsInfo; the store intent is started from CCHomeAds.mActivity with a
	 * new-task flag.
	 */
	protected void loadMarket() {
		Uri uri = Uri.parse(cAdsInfo.mFreeAdsUrl);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			CCHomeAds.mActivity.startActivity(it);
		} catch (ActivityNotFoundException e) {
			// no store app on the device
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mActivity = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// If this throws, cAdsInfo stays null and the view constructor finishes the activity.
		try {
			cAdsInfo = CCHomeAds.getCurAdsInfo();
		} catch (Exception e) {

			e.printStackTrace();
		}
		cView = new HomeAdsView(this);
		setContentView(cView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onResume schedules the close again
		if (cView.task != null)
			cView.task.cancel();

		// The bitmap is recycled only when finishing, because a paused activity that resumes still
		// draws it.
		if (this.isFinishing()) {
			cView.destory();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		cView.timer.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		cView.createTimer();
		
	}

	protected class HomeAdsView extends View {

		private final Timer timer = new Timer();
		private TimerTask task;
		/**
		 * Screen pixels per image pixel, used to map touches back into image space where the
		 * button rectangles live; for example, a 720-pixel-wide screen and a 360-pixel image give
		 * 2, so a touch at x=300 maps to 150.
		 */
		public float scaleX;
		public float scaleY;
		private Bitmap cBackground;
		
		public HomeAdsView(Context context) {
			super(context);

			if (FeaturedActivity.this.cAdsInfo == null) {
				exit();
			} else {
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Fallback scale against the nominal 320x480 layout; it is replaced below
				// once the real bitmap size is known.
				scaleX = dm.widthPixels / (float) AdsPicWidth;
				scaleY = dm.heightPixels / (float) AdsPicHeight;
				
				Bitmap cMapBitmap = null;
				// With a folder path set, mFileName is used as a full path; otherwise it is taken
				// as relative to the app's files directory.
				if (CCHomeAds.mFileFolderPath != null) {
					cMapBitmap = BitmapFactory
							.decodeFile(FeaturedActivity.this.cAdsInfo.mFileName);
				} else {
					cMapBitmap = BitmapFactory.decodeFile(context
							.getFilesDir().getAbsolutePath()
							+ "/"
							+ FeaturedActivity.this.cAdsInfo.mFileName);
				}

				if (cMapBitmap == null) {
					exit();
				} else {
					CCHomeAds.adInFlow(CCHomeAds.mPackageName);
					// Stretched to the exact display size, so the aspect ratio is not kept and
					// scaleX and scaleY may differ.
					cBackground = Bitmap.createScaledBitmap(cMapBitmap,
							dm.widthPixels, dm.heightPixels, true);
					scaleX = (float)dm.widthPixels / cMapBitmap.getWidth();
					scaleY = (float)dm.heightPixels / cMapBitmap.getHeight();
				}
			}

		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (cBackground != null)
				canvas.drawBitmap(cBackground, 0, 0, null);
		}

		/**
		 * A new task is made on every resume because a cancelled TimerTask cannot be scheduled
		 * again; mAdsShowTime is the delay in milliseconds.
		 */
		public void createTimer() {
			// no ad info: the view is already closing
			if (FeaturedActivity.this.cAdsInfo == null)
				return;
			task = new TimerTask() {

				@Override
				public void run() {
					exit();
				}
			};
			timer.schedule(task, FeaturedActivity.this.cAdsInfo.mAdsShowTime);
		}

		public void destory() {
			if (cBackground != null) {
				cBackground.recycle();
				cBackground = null;
			}
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {

			return super.onKeyDown(keyCode, event);
		}

		// 触碰中
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (cBackground != null) {
				int x = (int) (event.getX() / scaleX);
				int y = (int) (event.getY() / scaleY);

				// The close button takes precedence: once the touch overlaps its horizontal span,
				// only its vertical span decides and the free-ads button is not tried.
				if (chkTouch(CCHomeAds.mCloseBtn.left, CCHomeAds.mCloseBtn.right,
						x - TouchRange, x + TouchRange)) {
					if (chkTouch(CCHomeAds.mCloseBtn.top, CCHomeAds.mCloseBtn.bottom,
							y - TouchRange, y + TouchRange)) {
						exit();
					}
				} else if (chkTouch(CCHomeAds.mFreeAdsBtn.left,
						CCHomeAds.mFreeAdsBtn.right, x - TouchRange, x
								+ TouchRange)) {
					if (chkTouch(CCHomeAds.mFreeAdsBtn.top, CCHomeAds.mFreeAdsBtn.bottom,
							y - TouchRange, y + TouchRange)) {
						CCHomeAds.adOutFlow(CCHomeAds.mPackageName);
						loadMarket();
						exit();
					}
				}

			} else {
				// With no image shown, any touch closes the screen.
				exit();
			}
			return super.onTouchEvent(event);
		}

		/**
		 * Returns true when the closed ranges [start,end] and [touchStart,touchEnd] overlap; for
		 * example, a button from 100 to 140 and a touch at 150 (range 134 to 166) overlap.
		 */
		protected boolean chkTouch(int start, int end, int touchStart, int touchEnd) {
			if (start <= touchEnd && end >= touchStart) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * The timer calls this from its own thread, so finish is posted to the UI thread.
		 */
		protected void exit() {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					mActivity.finish();
				}
			});
		}

	}
}
