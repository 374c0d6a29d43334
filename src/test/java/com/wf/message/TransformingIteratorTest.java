/*
 * Checks that TransformingIterator maps each element of a Source through a function and drops null
 * results. It also checks that remove is allowed once per next and reaches the source, and that
 * the three Messages views read through to the source they wrap.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;
import org.junit.Test;

public class TransformingIteratorTest {

    /**
     * Yields count null elements and counts the next and remove calls it gets; iterator() gives a
     * fresh source of the same size.
     */
    static final class CountingSource implements Source {
        final int count;
        final Location location = new Location();
        int taken;
        int removed;

        CountingSource(int count) {
            this.count = count;
        }

        public boolean hasNext() { return taken < count; }
        public Element next() { taken++; return null; }
        public void remove() { removed++; }
        public Source iterator() { return new CountingSource(count); }
        public String getName() { return "counting"; }
        public Location getLocation() { return location; }
    }

    @Test
    public void skipsWhatTransformsToNull() {
        CountingSource source = new CountingSource(5);
        // The function ignores the element and returns the count taken so far when it is even,
        // otherwise null. Trace: next pulls 1 (skipped) and 2, giving 2; hasNext pulls 3 (skipped)
        // and 4; next gives 4; hasNext pulls 5, skips it and finds the source empty, so taken ends
        // at 5 because hasNext reads ahead.
        TransformingIterator it = new TransformingIterator(source, o -> source.taken % 2 == 0 ? source.taken : null);
        assertEquals(2, it.next());
        assertTrue(it.hasNext());
        assertEquals(4, it.next());
        assertFalse(it.hasNext());
        assertEquals(5, source.taken);
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void removesOnlyAfterNext() {
        CountingSource source = new CountingSource(3);
        TransformingIterator it = new TransformingIterator(source, o -> "x");
        assertThrows(IllegalStateException.class, it::remove);
        it.next();
        it.remove();
        assertEquals(1, source.removed);
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals(1, source.removed);
        int again = 0;
        // The loop counts 3 although one element was taken above, so for-each starts over rather
        // than continuing this iterator.
        for (Object o : it) {
            again++;
        }
        assertEquals(3, again);
    }

    @Test
    public void refusesNullTransformer() {
        assertThrows(NullPointerException.class, () -> new TransformingIterator(new CountingSource(1), null));
    }

    @Test
    public void messagesSourcesReadThrough() {
        CountingSource source = new CountingSource(1);
        Source[] views = {Messages.wrap(source), Messages.unmodifiable(source), Messages.newLazy(source, Object.class, null)};
        for (Source view : views) {
            // One source backs all three views, so its count is reset for each.
            source.taken = 0;
            assertTrue(view.hasNext());
            assertNull(view.next());
            assertFalse(view.hasNext());
            view.remove();
            assertEquals("counting", view.getName());
            assertSame(source.location, view.getLocation());
            assertTrue(view.iterator().hasNext());
        }
        assertEquals(3, source.removed);
    }
}
