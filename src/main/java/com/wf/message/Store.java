package com.wf.message;

public final class Store {

    private Entry[] elements;

    private int size;

    private int modCount;

    public Store(Entry[] elements) {
        this.elements = elements;
        this.size = elements.length;
    }

    public Object remove(int index) {
        Entry removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        modCount++;
        return removed;
    }

    static int sizeOf(Store s) {
        return s.size;
    }

    static int nextModCount(Store s) {
        return s.modCount;
    }

    static Entry[] elementsOf(Store s) {
        return s.elements;
    }

    static int removeModCount(Store s) {
        return s.modCount;
    }

    static int updatedModCount(Store s) {
        return s.modCount;
    }

    static int startModCount(Store s) {
        return s.modCount;
    }
}
