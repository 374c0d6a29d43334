/*
 * Keeps one WebView and exposes it through a static accessor.
 */
package com.wf.message;

import android.webkit.WebView;

public class LoaderHost {
    private final WebView loadingView;

    public LoaderHost(WebView loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Reads the field straight from the given host; a null host throws NullPointerException.
     */
    public static WebView getLoadingView(LoaderHost host) {
        return host.loadingView;
    }
}
