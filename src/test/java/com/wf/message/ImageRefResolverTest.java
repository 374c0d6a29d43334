/*
 * Drives ImageRefResolver under Robolectric, with a Host that supplies the application context and
 * a session that records each message sent. The tests idle the main looper to control when the
 * resolver starts taking pages and messages. They check that input given before that idle is
 * dropped, while input given after it reaches the WebView or the session.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageRefResolverTest {

    private static final String PAGE =
            "<p><img src='a.png'><b ref='1'>x</b></p><div><img ref='2' src='b.png'><img ref='3' src='c.png'></div>";

    private final List<String> sent = new ArrayList<>();

    private final Host host = new Host() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public Session getSession() {
            // The session is a method reference that adds each message it sends to the sent list.
            return sent::add;
        }
    };

    private ImageRefResolver joinedResolver() {
        ImageRefResolver resolver = new ImageRefResolver(host);
        // Idling once after construction lets the resolver take input. Without this idle, input is
        // dropped, as the last test shows.
        shadowOf(Looper.getMainLooper()).idle();
        return resolver;
    }

    @Test
    public void handsThePageOnToItsWebView() {
        ImageRefResolver resolver = joinedResolver();
        resolver.accept(PAGE);
        // Idles again so any pending load runs before the WebView is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, shadowOf(ImageRefResolver.getWebView(resolver)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void sendsAMessageThroughItsSession() {
        joinedResolver().sendMessage("m");
        assertEquals(List.of("m"), sent);
    }

    @Test
    public void beforeTheUiThreadJoinsItThePageAndMessagesAreDropped() {
        ImageRefResolver resolver = new ImageRefResolver(host);
        resolver.accept(PAGE);
        resolver.sendMessage("m");
        // Idling afterwards brings back neither the page nor the message given before it, so they
        // were dropped and not queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(ImageRefResolver.getWebView(resolver)).getLastLoadData());
        assertTrue(sent.isEmpty());
    }
}
