/*
 * Iterator over nothing: hasNext is false and next throws NoSuchElementException.
 */
package com.wf.message;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
