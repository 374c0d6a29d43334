/*
 * Accepts HTML through accept or loadHtml, stores it, and posts itself to the UI thread. There,
 * run clears the WebView cache, loads about:blank, then loads the stored HTML as UTF-8 text/html
 * with no base URL.
 */
package com.wf.message;

import android.webkit.WebView;

public final class WebViewLoader implements ContentCallback, Runnable {
    private WebView webView;
    private String html;
    private static final String TAG = "UpdateContentUIRunnableImpl";

    public WebViewLoader(final WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.clearCache(true);
        this.webView.loadUrl(BLANK_URL);
        this.webView.loadDataWithBaseURL(null, html, MIME_TYPE_HTML, ENCODING, null);
    }

    public static final String ENCODING = "utf-8";
    public static final String BLANK_URL = "about:blank";
    public static final String MIME_TYPE_HTML = "text/html";

    @Override
    public void accept(final Object html) {
        this.loadHtml((String) html);
    }

    public void loadHtml(final String html) {
        // run reads html later on the UI thread, so a second call made before that run replaces
        // the content shown.
        this.html = html;
        UiThread.runOnUiThread(this);
    }
}
