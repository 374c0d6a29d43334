/*
 * String list that also exposes each entry as a ByteBlock or as raw bytes, with bulk adds and
 * views for each form.
 */
package com.wf.message;

import java.util.Collection;
import java.util.List;

public interface EncodedStringList extends List<String> {

    ByteBlock getBlock(int index);

    void setBytes(int index, byte[] bytes);

    boolean addAllBlocks(Collection blocks);

    byte[] getBytes(int index);

    List asBlockList();

    List getRawElements();

    void addBlock(ByteBlock block);

    void setBlock(int index, ByteBlock block);

    void addBytes(byte[] bytes);

    boolean addAllByteArrays(Collection arrays);

    void addAllFrom(EncodedStringList other);

    /**
     * Returns a view over this list rather than a separate list.
     */
    EncodedStringList unmodifiableView();

    List asByteArrayList();
}
