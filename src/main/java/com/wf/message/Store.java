/*
 * Wraps a caller-supplied Entry array as a list that shrinks when entries are removed and counts
 * each removal in modCount. The static accessors read the fields directly, and the four mod-count
 * accessors all return the same counter.
 */
package com.wf.message;

public final class Store {

    private Entry[] elements;

    private int size;

    private int modCount;

    /**
     * The array reference is kept rather than copied, so the caller's array sees every later
     * removal.
     */
    public Store(Entry[] elements) {
        this.elements = elements;
        this.size = elements.length;
    }

    /**
     * Shifts later entries left by one and nulls the freed tail slot. For example, with size 4 and
     * index 1, entries 2 and 3 move to slots 1 and 2 and slot 3 is cleared. The index must satisfy
     * 0 <= index < size.
     */
    public Object remove(int index) {
        Entry removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        modCount++;
        return removed;
    }

    static int sizeOf(Store store) {
        return store.size;
    }

    static int nextModCount(Store store) {
        return store.modCount;
    }

    static Entry[] elementsOf(Store store) {
        return store.elements;
    }

    static int removeModCount(Store store) {
        return store.modCount;
    }

    static int updatedModCount(Store store) {
        return store.modCount;
    }

    static int startModCount(Store store) {
        return store.modCount;
    }
}
