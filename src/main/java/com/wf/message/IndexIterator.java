/*
 * Walks the entries of a Store in index order, reading them from the store's element array and
 * removing them through the store itself. Both next and remove compare a count read from the Store
 * with the count captured at construction or after the last remove, and throw
 * ConcurrentModificationException on a mismatch. remove is allowed only once after each call to
 * next.
 */
package com.wf.message;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
  * <code>IndexIterator</code> iterates over the entries of a {@link Store}
  * by index.
  *<p>
  */
public final class IndexIterator implements Iterator {

    /** The store being iterated. */
    public final Store owner;

    private int expectedModCount;

    private int cursor;

    /**
     * Set by next and cleared by remove, so each next permits at most one remove.
     */
    private boolean canRemove;
    
    
    @Override
    public boolean hasNext() {
        return cursor < Store.sizeOf(owner);
    }

    @Override
    public Entry next() {
        if (Store.nextModCount(owner) != expectedModCount) {
            throw new ConcurrentModificationException(ModificationText.decode(""));
        }
        if (cursor >= Store.sizeOf(owner)) {
            throw new NoSuchElementException(IterationText.decode(""));
        }
        canRemove = true;
        return Store.elementsOf(owner)[cursor++];
    }

    @Override
    public void remove() {
        if (Store.removeModCount(owner) != expectedModCount) {
            throw new ConcurrentModificationException(ModificationText.decode(""));
        }
        if (!canRemove) {
            throw new IllegalStateException(IterationText.decode(""));
        }
        // Decrementing first targets the index that next just returned and leaves the cursor
        // there, so the following next reads that index again.
        owner.remove(--cursor);
        expectedModCount = Store.updatedModCount(owner);
        canRemove = false;
    }

    private IndexIterator(Store store) {
        this.owner = store;
        expectedModCount = -1;
        cursor = 0;
        canRemove = false;
        expectedModCount = Store.startModCount(store);
    }

    public IndexIterator(Store store, IndexIteratorAccess access) {
        this(store);
    }
    
}
