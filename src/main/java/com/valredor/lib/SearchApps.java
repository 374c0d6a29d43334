/*
 * Shows a web page at CCHomeAds.HostHeadUrl with this app's package name as the pd query value,
 * and displays a centred spinner until the first page finishes loading. The WebView never follows
 * links itself: each link is passed to loadurl, which opens only http, https and market links in
 * another app and ignores all others.
 */
package com.valredor.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Locale;

public class SearchApps extends Activity {

	private WebView mWebView;

	private ProgressBar mProgressBar;
	private RelativeLayout relativeLayout;
	
	private final int Web_Normal = 0;
	private final int Web_Http = 1;
	private final int Web_Market = 2;

	private String homeUrl = CCHomeAds.HostHeadUrl + "/?pd=";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		relativeLayout=new RelativeLayout(this);
		setContentView(relativeLayout);		 
		
		// Re-read here so the URL reflects the host value at creation time rather than when the
		// field initializer ran.
		homeUrl = CCHomeAds.HostHeadUrl + "/?pd=";
		
		mProgressBar = new ProgressBar(this);
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(30,30);
		relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mProgressBar.setLayoutParams(relativeParams); 
	    relativeLayout.addView(mProgressBar);
		
		mWebView = new WebView(this);
	    RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    relativeLayout.addView(mWebView,webViewParams);
		mWebView.getSettings().setJavaScriptEnabled(true);//设置允许JS 代码
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.requestFocus();
				
		//把app包名作为参数加到地址后
		mWebView.loadUrl(homeUrl + SearchApps.this.getPackageName());

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// onPageFinished can fire several times; only the first call finds the spinner and
				// removes it.
				if (relativeLayout.indexOfChild(mProgressBar) != -1) {
					relativeLayout.removeView(mProgressBar);
				}

			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				loadurl(url);
				return true;
			}
			
		});
	}

	public int getUrlType(String url) {

		if (url.contains("http://"))
			return Web_Http;
		else if (url.contains("market:"))
			return Web_Market;
		return Web_Normal;

	}

	public void loadurl(String urladdr) {

		Uri uri = Uri.parse(urladdr);
		if (!isViewableUrl(uri))
			return;
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.addCategory(Intent.CATEGORY_BROWSABLE);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(it);
		} catch (ActivityNotFoundException e) {
			// no app on the device handles this link
		}
	}

	/**
	 * A string without a scheme, such as a relative path, yields null and is rejected; Locale.US
	 * keeps the lowercasing independent of the device language.
	 */
	private boolean isViewableUrl(Uri uri) {
		String scheme = uri.getScheme();
		if (scheme == null)
			return false;
		scheme = scheme.toLowerCase(Locale.US);
		return scheme.equals("http") || scheme.equals("https")
				|| scheme.equals("market");
	}
}
