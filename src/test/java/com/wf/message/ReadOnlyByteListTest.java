/*
 * Checks ReadOnlyByteList as a read-through wrapper over an EncodedStringList. Reads, block and
 * byte views, and iterators reach the backing list. Every change through the wrapper, its
 * iterators or its views throws UnsupportedOperationException and leaves the backing unchanged.
 */
package com.wf.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ReadOnlyByteListTest {

    /**
     * Test backing list: an ArrayList of strings whose block lookups all return one shared
     * ByteBlock and whose byte form is UTF-8. Its change methods do nothing, so any exception seen
     * in these tests comes from the wrapper.
     */
    static final class Backing extends ArrayList<String> implements EncodedStringList {
        final ByteBlock block = new ByteBlock();

        Backing(String... strings) {
            super(Arrays.asList(strings));
        }

        public ByteBlock getBlock(int index) { return block; }
        public byte[] getBytes(int index) { return get(index).getBytes(StandardCharsets.UTF_8); }
        public List asBlockList() { return new ArrayList<>(Collections.nCopies(size(), block)); }
        public List getRawElements() { return this; }
        public List asByteArrayList() { return new ArrayList<>(Collections.nCopies(size(), new byte[0])); }
        /**
         * Returns null, so the wrapper's own unmodifiableView result checked below does not come
         * from here.
         */
        public EncodedStringList unmodifiableView() { return null; }
        public void setBytes(int index, byte[] bytes) { }
        public boolean addAllBlocks(Collection blocks) { return false; }
        public void addBlock(ByteBlock block) { }
        public void setBlock(int index, ByteBlock block) { }
        public void addBytes(byte[] bytes) { }
        public boolean addAllByteArrays(Collection arrays) { return false; }
        public void addAllFrom(EncodedStringList other) { }
    }

    @Test
    public void readsThrough() {
        Backing backing = new Backing("a", "b");
        ReadOnlyByteList list = new ReadOnlyByteList(backing);
        assertEquals(Arrays.asList("a", "b"), list);
        assertArrayEquals(new byte[] {'b'}, list.getBytes(1));
        assertSame(backing.block, list.getBlock(0));
        assertEquals(2, list.asBlockList().size());
        assertEquals(2, list.asByteArrayList().size());
        assertSame(backing, list.getRawElements());
        // unwrap gives back the backing list itself, not a copy.
        assertSame(backing, ReadOnlyByteList.unwrap(list));
        assertSame(list, list.unmodifiableView());
        Iterator it = list.iterator();
        assertEquals("a", it.next());
        // Starting at index 1, previous moves back over the first element.
        ListIterator li = list.listIterator(1);
        assertEquals(1, li.nextIndex());
        assertEquals("a", li.previous());
    }

    @Test
    public void refusesEveryChange() {
        Backing backing = new Backing("a", "b");
        ReadOnlyByteList list = new ReadOnlyByteList(backing);
        // Both iterators are advanced first, so remove and set would be legal on an ordinary
        // iterator. The refusal must then come from read-only behaviour rather than from
        // IllegalStateException.
        Iterator it = list.iterator();
        it.next();
        ListIterator li = list.listIterator(0);
        li.next();
        // Covers the list's own change methods, the byte and block setters, both iterators and the
        // two views. The backing returns fresh ArrayLists for these views, so their refusal shows
        // that the wrapper hands out read-only views.
        ThrowingRunnable[] changes = {
            () -> list.add("c"), () -> list.set(0, "c"), () -> list.remove(0), list::clear,
            () -> list.setBytes(0, new byte[0]), () -> list.addAllBlocks(Collections.emptyList()),
            () -> list.addBlock(new ByteBlock()), () -> list.setBlock(0, new ByteBlock()),
            () -> list.addBytes(new byte[0]), () -> list.addAllByteArrays(Collections.emptyList()),
            () -> list.addAllFrom(backing), it::remove, li::remove, () -> li.set("c"), () -> li.add("c"),
            () -> list.asBlockList().clear(), () -> list.asByteArrayList().clear(),
        };
        for (ThrowingRunnable change : changes) {
            assertThrows(UnsupportedOperationException.class, change);
        }
        // The backing still holds its two strings, so no change got through before an exception.
        assertEquals(Arrays.asList("a", "b"), backing);
    }
}
