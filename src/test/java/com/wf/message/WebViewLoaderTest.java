/*
 * Checks that WebViewLoader hands its HTML to the WebView through the main looper rather than at
 * once. It also checks that the page is loaded as text/html in UTF-8 with the content unchanged.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewLoaderTest {

    @Test
    public void loadsHtmlIntoTheWebViewOnTheUiThread() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = shadowOf(webView);
        new WebViewLoader(webView).accept("<p>100% #1</p>");
        // Nothing has reached the view yet: accept only queues the work, which runs when the main
        // looper is idled below.
        assertNull(shadow.getLastLoadDataWithBaseURL());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.wasClearCacheCalled());
        assertEquals("about:blank", shadow.getLastLoadedUrl());
        // as given: loadData would read '%' and '#' as URL encoding
        assertEquals("<p>100% #1</p>", shadow.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", shadow.getLastLoadDataWithBaseURL().mimeType);
        assertEquals("utf-8", shadow.getLastLoadDataWithBaseURL().encoding);
    }
}
