/*
 * Iterator over the list that ReadOnlyByteList.unwrap returns, forwarding hasNext and next; remove
 * keeps Iterator's default, which throws UnsupportedOperationException.
 */
package com.wf.message;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator {

    private final Iterator iterator;

    public ReadOnlyIterator(ReadOnlyByteList list) {
        this.iterator = ReadOnlyByteList.unwrap(list).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
