/*
 * Read access to a repeated Item list and six optional scalars, each scalar paired with a
 * has-method.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import java.util.List;

public interface ElementOptionOrBuilder {
    List getItemsList();

    int getItemCount();

    Item getItem(int index);

    ItemOrBuilder getItemOrBuilder(int index);

    List getItemsOrBuilders();

    boolean hasLabel();

    String getLabel();

    /**
     * The Raw getters give the ByteString form of label and note, alongside the String getters.
     */
    ByteString getLabelRaw();

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();

    boolean hasRatio();

    double getRatio();

    boolean hasKind();

    ByteString getKindValue();

    boolean hasNoteValue();

    String getNote();

    ByteString getNoteRaw();
}
