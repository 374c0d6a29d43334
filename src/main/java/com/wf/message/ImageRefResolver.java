package com.wf.message;

import android.webkit.WebView;

public final class ImageRefResolver
implements ImageSource, Sink {
    public static final String REF_QUERY = "ref";
    public static final String IMG_TAG = "img";
    private String pendingUrl;
    private Session session;
    private static final String EMPTY = "";
    private Sink engine;
    private WebView webView;
    private ContentEngine contentEngine;

    public synchronized void setUrl(String url) {
        if (this.engine != null) {
            this.pendingUrl = url;
            this.engine.accept(url);
        }
    }

    @Override
    public synchronized String consumeImageSource() {
        String imageSource = this.extractImageSrc(this.pendingUrl);
        this.pendingUrl = EMPTY;
        return imageSource;
    }

    public static Session getSession(ImageRefResolver imageRefResolver) {
        return imageRefResolver.session;
    }

    public static Session setSession(ImageRefResolver imageRefResolver, Session session) {
        imageRefResolver.session = session;
        return session;
    }

    public static Sink setEngine(ImageRefResolver imageRefResolver, Sink sink) {
        imageRefResolver.engine = sink;
        return imageRefResolver.engine;
    }

    public static WebView setWebView(ImageRefResolver imageRefResolver, WebView webView) {
        imageRefResolver.webView = webView;
        return imageRefResolver.webView;
    }

    public static WebView getWebView(ImageRefResolver imageRefResolver) {
        return imageRefResolver.webView;
    }

    @Override
    public void accept(Object object) {
        this.setUrl((String)object);
    }

    public ImageRefResolver(Host host) {
        UiThread.runOnUiThread(new UiRunnable(this, host));
        this.contentEngine = new ContentEngine();
        EngineSettings engineSettings = this.contentEngine.getSettings();
        engineSettings.setOptionOne(true);
        engineSettings.setOptionTwo(true);
        engineSettings.setOptionThree(true);
    }

    public synchronized void sendMessage(String message) {
        if (this.session != null) {
            this.session.sendMessage(message);
        }
    }

    // Returns the rewritten attribute of the first "img" node matched by "ref", or null if none has it.
    private String extractImageSrc(String url) {
        for (QueryNode queryNode : this.contentEngine.getDocument(url).selectAll("ref", true)) {
            if ("img".equals(queryNode.getTagName())) {
                String attribute = queryNode.getAttribute(Texts.decode(""));
                if (attribute != null) {
                    return attribute.replace(SyncWorker.decode(""), Texts.decode(""));
                }
            }
        }
        return null;
    }
}
