/*
 * Checks ListCursor, a two-way cursor over ElementList, and IndexIterator over Store against
 * list-iterator rules. Set and remove need a preceding next or previous, and add inserts at the
 * cursor and clears that permission. A change made to the list other than through the cursor makes
 * its next call fail with ConcurrentModificationException.
 */
package com.wf.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ListCursorTest {

    private final Element2 a = new SourcePath();
    private final Element2 b = new SourcePath();
    private final Element2 c = new SourcePath();
    private final Element2 d = new SourcePath();

    /**
     * Builds the list by inserting each element at the current size, which appends them in
     * argument order.
     */
    private ElementList listOf(Element2... elements) {
        ElementList list = new ElementList();
        for (Element2 e : elements) {
            list.insertAt(ElementList.getSize(list), e);
        }
        return list;
    }

    /**
     * Trims the backing array to the reported size so that unused capacity slots stay out of the
     * comparison.
     */
    private static Object[] contents(ElementList list) {
        return Arrays.copyOf(ElementList.getElements(list), ElementList.getSize(list));
    }

    @Test
    public void walksBothWays() {
        ListCursor cursor = new ListCursor(listOf(a, b), 0);
        assertFalse(cursor.hasPrevious());
        assertSame(a, cursor.next());
        assertSame(b, cursor.next());
        assertFalse(cursor.hasNext());
        assertThrows(NoSuchElementException.class, cursor::next);
        assertSame(b, cursor.previous());
        assertSame(a, cursor.previous());
        assertThrows(NoSuchElementException.class, cursor::previous);
        // A starting index equal to the size (2) is allowed, and previous() then returns the last
        // element. Index 3 is past the end and is refused.
        assertSame(b, new ListCursor(listOf(a, b), 2).previous());
        assertThrows(IndexOutOfBoundsException.class, () -> new ListCursor(listOf(a, b), 3));
    }

    @Test
    public void addsSetsAndRemoves() {
        ElementList list = listOf(a, b);
        ListCursor cursor = new ListCursor(list, 0);
        assertThrows(IllegalStateException.class, () -> cursor.set(d));
        assertThrows(IllegalStateException.class, cursor::remove);
        // add puts c before the cursor, so the following next() still returns a. A set right after
        // add is refused, just as before any move.
        cursor.add(c);
        assertArrayEquals(new Object[] {c, a, b}, contents(list));
        assertThrows(IllegalStateException.class, () -> cursor.set(d));
        assertSame(a, cursor.next());
        // set replaces the element last returned (a), then remove deletes that same slot. A second
        // remove has no element left to act on.
        cursor.set(d);
        assertArrayEquals(new Object[] {c, d, b}, contents(list));
        cursor.remove();
        assertThrows(IllegalStateException.class, cursor::remove);
        assertArrayEquals(new Object[] {c, b}, contents(list));
        assertSame(b, cursor.next());
    }

    @Test
    public void failsOnChangeBehindIt() {
        ElementList list = listOf(a, b, c, d);
        ListCursor cursor = new ListCursor(list, 0);
        cursor.next();
        // Inserts through the list itself rather than the cursor. The contents check confirms the
        // change landed, and the cursor then refuses both reading and removing.
        list.insertAt(0, c);
        assertArrayEquals(new Object[] {c, a, b, c, d}, contents(list));
        assertThrows(ConcurrentModificationException.class, cursor::next);
        assertThrows(ConcurrentModificationException.class, cursor::remove);
    }

    @Test
    public void indexIteratorWalksAndRemoves() {
        Entry x = new Entry();
        Entry y = new Entry();
        Entry z = new Entry();
        Store store = new Store(new Entry[] {x, y, z});
        IndexIterator it = new IndexIterator(store, null);
        assertThrows(IllegalStateException.class, it::remove);
        assertSame(x, it.next());
        it.remove();
        // After remove the iterator still yields y and z in order, so it does not skip the element
        // that moved into the freed slot.
        assertThrows(IllegalStateException.class, it::remove);
        assertSame(y, it.next());
        assertSame(z, it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertArrayEquals(new Object[] {y, z}, Arrays.copyOf(Store.elementsOf(store), Store.sizeOf(store)));
    }

    @Test
    public void indexIteratorFailsOnChangeBehindIt() {
        Store store = new Store(new Entry[] {new Entry(), new Entry()});
        IndexIterator it = new IndexIterator(store, null);
        it.next();
        // Removes directly from the store after next(), mirroring the ElementList case above.
        store.remove(1);
        assertThrows(ConcurrentModificationException.class, it::next);
        assertThrows(ConcurrentModificationException.class, it::remove);
    }
}
