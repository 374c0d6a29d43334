/*
 * Growable array list of Element2 with a size and a modification counter. Package-level static
 * accessors let other code read the raw array, the size and the counter. Callers validate indexes
 * with checkIndex, because remove, insertAt and replaceAt do not check bounds themselves.
 */
package com.wf.message;

public final class ElementList {

    /**
     * Starts with room for 4 elements; only slots below size hold live entries.
     */
    private Element2[] elements = new Element2[4];

    private int size;

    private int modCount;

    /**
     * Shifts the tail left by one, then clears the vacated last slot so the array no longer holds
     * a reference to it. Example: with size 3, remove(0) moves slots 1 and 2 to 0 and 1, clears
     * slot 2, and leaves size at 2.
     */
    public Object remove(int index) {
        Element2 removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        modCount++;
        return removed;
    }

    /**
     * A full array doubles before the shift, for example from 4 to 8 slots. When index equals
     * size, the copy length is 0 and the element is appended.
     */
    public void insertAt(int index, Element2 element) {
        if (size == elements.length) {
            elements = (Element2[]) ArrayUtil.expand(elements, elements.length * 2);
        }
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
        modCount++;
    }

    /**
     * Overwrites a slot in place; size and modCount are unchanged because the structure does not
     * change.
     */
    public void replaceAt(int index, Element2 element) {
        elements[index] = element;
    }

    static int getModCount(ElementList list) {
        return list.modCount;
    }

    /**
     * existing=true accepts 0 through size-1; false also accepts size as an insertion point. With
     * size 3, index 3 passes for insertAt but throws for remove.
     */
    static void checkIndex(ElementList list, int index, boolean existing) {
        if (index < 0 || index > list.size || (existing && index == list.size)) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
    }

    static int getSize(ElementList list) {
        return list.size;
    }

    /**
     * Returns the backing array itself; slots at size and beyond are unused.
     */
    static Element2[] getElements(ElementList list) {
        return list.elements;
    }
}
