/*
 * Parses HTML with jsoup, converts it to a W3C DOM, and wraps the root element in a DocumentNode;
 * each engine keeps one settings object and returns it as is.
 */
package com.wf.message;

import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;

public class ContentEngine {
    private final EngineSettings settings = new EngineSettings();

    public EngineSettings getSettings() {
        return settings;
    }

    public QueryNode getDocument(String html) {
        return new DocumentNode(W3CDom.convert(Jsoup.parse(html)).getDocumentElement());
    }
}
