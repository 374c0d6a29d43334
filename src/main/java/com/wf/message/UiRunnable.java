/*
 * Runnable that wires a resolver to a new WebView: it creates the view from the host's context,
 * wraps it in a WebViewLoader stored as the resolver's engine, and hands the host's session to the
 * resolver.
 */
package com.wf.message;

import android.webkit.WebView;

public final class UiRunnable implements Runnable {
    private final ImageRefResolver resolver;
    private final Host host;

    public UiRunnable(ImageRefResolver resolver, Host host) {
        this.resolver = resolver;
        this.host = host;
    }

    @Override
    public void run() {
        // Android requires WebView to be created on a thread with a Looper, normally the main
        // thread, so this should run there.
        ImageRefResolver.setWebView(resolver, new WebView(host.getContext()));
        // Must come after setWebView, because the loader reads back the view that was just stored.
        ImageRefResolver.setEngine(resolver, new WebViewLoader(ImageRefResolver.getWebView(resolver)));
        ImageRefResolver.setSession(resolver, host.getSession());
    }
}
