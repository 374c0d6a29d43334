/*
 * Read view over a message with a status, four flags, a text field readable as String or
 * ByteString, and a list of Element items, each scalar paired with a presence check.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import java.util.List;

public interface RecordMessageOrBuilder {
    boolean hasSlotDelta();

    Status getSlotDelta();

    boolean hasLock();

    boolean isLock();

    boolean hasUnbookedEffort();

    boolean isUnbookedEffort();

    boolean hasClosed();

    boolean isClosed();

    boolean hasComment();

    String getComment();

    ByteString getCommentBytes();

    boolean hasSubmitted();

    boolean isSubmitted();

    List<Element> getSlotEpsilon();

    int getSlotVersionCount();

    Element getSlotRow(int index);

    ElementValue getSlotEpsilonOrBuilder(int index);

    List<? extends ElementValue> getSlotEpsilonOrBuilderList();
}
