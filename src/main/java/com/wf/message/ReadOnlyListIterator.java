/*
 * ListIterator over the list unwrapped from a ReadOnlyByteList, starting at a given index.
 * Movement and index queries forward to the inner iterator, while remove, set and add always throw
 * UnsupportedOperationException, so the list can be walked both ways but never changed through it.
 */
package com.wf.message;

import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator {

    private final ListIterator iterator;

    public ReadOnlyListIterator(ReadOnlyByteList list, int index) {
        // listIterator throws IndexOutOfBoundsException for an index below 0 or above the size; an
        // index equal to the size starts at the end.
        this.iterator = ReadOnlyByteList.unwrap(list).listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
