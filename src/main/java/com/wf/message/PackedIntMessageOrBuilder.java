/*
 * Read access to two repeated int lists and two optional strings, each string offered as String or
 * ByteString beside a presence check.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import java.util.List;

public interface PackedIntMessageOrBuilder {
    int getField1Count();

    int getField2Count();

    List getField1List();

    List getField2List();

    int getField1At(int index);

    int getField2At(int index);

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasNote();

    String getNote();

    ByteString getNoteBytes();
}
