/*
 * Checks that MessageException builds its message by joining its origin's name and the detail with
 * nothing between them, and takes its location from that origin. A second constructor form also
 * keeps a given cause.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import org.junit.Test;

public class MessageExceptionTest {

    @Test
    public void messageJoinsNameAndDetail() {
        Location location = new Location();
        Registry registry = new Registry() {
            @Override
            public String getName() {
                return "reg";
            }

            @Override
            public Location getLocation() {
                return location;
            }
        };
        MessageException e = new MessageException(registry, "detail", new Cause());
        // "reg" plus "detail" gives "regdetail", with no separator.
        assertEquals("regdetail", e.getMessage());
        assertEquals("reg", e.getName());
        assertEquals("detail", e.getDetail());
        assertSame(location, e.getLocation());

        Source source = new Source() {
            public boolean hasNext() { return false; }
            public Element next() { return null; }
            public void remove() { }
            public Source iterator() { return this; }
            public String getName() { return "src"; }
            public Location getLocation() { return location; }
        };
        IOException cause = new IOException();
        // The Source form takes the IOException as its cause, and its message joins "src" and "d"
        // the same way.
        MessageException withCause = new MessageException(source, "d", cause, new Cause());
        assertEquals("srcd", withCause.getMessage());
        assertSame(cause, withCause.getCause());
    }
}
