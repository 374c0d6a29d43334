package com.wf.message;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListCursor implements ListIterator {

    /**
     * Last returned index position in the list
     */
    private int lastIndex;

    /**
     * Whether the last move was a forward one. This flag is needed for
     * correctly handling the ambiguity of a "current" result in relation to
     * nextIndex() and previousIndex()
     */
    private boolean lastMoveForward;

    /**
     * Flag indicating whether an element removal operation is valid
     */
    private boolean canRemove;

    /**
     * The list to iterate upon
     */
    public final ElementList list;

    /**
     * Flag indicating whether an element update operation is valid
     */
    private boolean canSet;

    /**
     * Modification count of the list this iterator expects
     */
    private int expectedModCount;

    /**
     * Constructs a new iterator for the specified list, starting at the
     * specified index
     *
     * @param list
     *            list to iterate upon
     * @param index
     *            where to start in the list
     */
    public ListCursor(final ElementList list, final int index) {

        this.list = list;

        lastMoveForward = false;
        canRemove = false;
        canSet = false;
        expectedModCount = -1;
        lastIndex = -1;

        expectedModCount = ElementList.getModCount(list);
        lastMoveForward = false;
        ElementList.checkIndex(list, index, false);
        lastIndex = index;
    }

    private void checkForComodification() {
        if (expectedModCount != ElementList.getModCount(list)) {
            throw new ConcurrentModificationException(ArrayUtil.decode(""));
        }
    }

    @Override
    public boolean hasPrevious() {
        final int result = lastMoveForward ? lastIndex : lastIndex - 1;

        return result >= 0;
    }

    @Override
    public boolean hasNext() {
        final int result = lastMoveForward ? lastIndex + 1 : lastIndex;

        return result < ElementList.getSize(list);
    }

    @Override
    public void add(final Object element) {
        insert((Element2) element);
    }

    @Override
    public void set(final Object element) {
        updateCurrent((Element2) element);
    }

    @Override
    public Element2 next() {
        checkForComodification();
        final int i = lastMoveForward ? lastIndex + 1 : lastIndex;

        if (i >= ElementList.getSize(list)) {
            throw new NoSuchElementException(Texts.decode(""));
        }

        lastIndex = i;
        lastMoveForward = true;
        canRemove = true;
        canSet = true;

        return ElementList.getElements(list)[lastIndex];
    }

    @Override
    public void remove() {
        checkForComodification();

        if (!canRemove) { throw new IllegalStateException(ArrayUtil.decode("")); }

        list.remove(lastIndex);

        lastMoveForward = false;
        expectedModCount = ElementList.getModCount(list);
        canRemove = false;
        canSet = false;
    }

    @Override
    public Element2 previous() {
        checkForComodification();
        final int i = lastMoveForward ? lastIndex : lastIndex - 1;

        if (i < 0) {
            throw new NoSuchElementException(Texts.decode(""));
        }

        lastIndex = i;
        lastMoveForward = false;
        canRemove = true;
        canSet = true;

        return ElementList.getElements(list)[lastIndex];
    }

    public void insert(final Element2 element) {
        checkForComodification();

        final int i = lastMoveForward ? lastIndex + 1 : lastIndex;

        list.insertAt(i, element);
        expectedModCount = ElementList.getModCount(list);
        canSet = false;
        canRemove = false;
        lastIndex = i;
        lastMoveForward = true;
    }

    public void updateCurrent(final Element2 element) {

        checkForComodification();

        if (!canSet) { throw new IllegalStateException(ArrayUtil.decode("")); }

        list.replaceAt(lastIndex, element);
        expectedModCount = ElementList.getModCount(list);
    }

    @Override
    public int nextIndex() {
        return lastMoveForward ? lastIndex + 1 : lastIndex;
    }

    @Override
    public int previousIndex() {
        return lastMoveForward ? lastIndex : lastIndex - 1;
    }
}
