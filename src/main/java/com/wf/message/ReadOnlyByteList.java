/*
 * Presents an EncodedStringList as a read-only view. Reads such as get, size, getBytes, getBlock
 * and getRawElements pass straight to the delegate, while each mutator throws
 * UnsupportedOperationException. The delegate is held by reference, not copied, so changes made
 * through it show up in this view.
 */
package com.wf.message;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyByteList extends AbstractList<String> implements EncodedStringList, RandomAccess {
    @Override
    public ByteBlock getBlock(final int index) {
        return delegate.getBlock(index);
    }

    @Override
    public void setBytes (final int index, final byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAllBlocks(final Collection blocks) {
        throw new UnsupportedOperationException();
    }

    /**
     * The wrapped list; unwrap hands it back to callers.
     */
    private final EncodedStringList delegate;

    @Override
    public byte[] getBytes(final int index) {
        return this.delegate.getBytes(index);
    }

    @Override
    public String get(final int index) {
        return this.delegate.get(index);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    /**
     * Both list views are wrapped with Collections.unmodifiableList, so callers cannot change the
     * delegate through them.
     */
    @Override
    public List asBlockList() {
        return Collections.unmodifiableList(this.delegate.asBlockList());
    }

    public ReadOnlyByteList(final EncodedStringList list) {
        this.delegate = list;
    }

    @Override
    public List getRawElements() {
        return this.delegate.getRawElements();
    }

    /**
     * Both iterators are built over this view rather than the delegate, so iteration goes through
     * the read-only get.
     */
    @Override
    public ListIterator listIterator(final int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public void addBlock(final ByteBlock block) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBlock(final int index, final ByteBlock block) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addBytes(final byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAllByteArrays(final Collection arrays) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addAllFrom(final EncodedStringList other) {
        throw new UnsupportedOperationException();
    }

    /**
     * The list is already read-only, so it returns itself instead of adding another wrapper.
     */
    @Override
    public EncodedStringList unmodifiableView() {
        return this;
    }

    /**
     * Gives back the underlying list, through which its contents can still be changed.
     */
    public static EncodedStringList unwrap(final ReadOnlyByteList list) {
        return list.delegate;
    }

    @Override
    public List asByteArrayList() {
        return Collections.unmodifiableList(this.delegate.asByteArrayList());
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyIterator(this);
    }
}
