/*
 * Read accessors for the same nine fields that Message stores: a has and a get method for each
 * field. The four string fields also have ByteString getters, and value has a ReferenceOrBuilder
 * view as well.
 */
package com.wf.message;

import com.google.protobuf.ByteString;

public interface MessageBuilderOwner {
    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasCount();

    int getCount();

    boolean hasMode();

    Mode getMode();

    boolean hasKind();

    Presence getKind();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasSummary();

    String getSummary();

    ByteString getSummaryBytes();

    boolean hasNote();

    String getNote();

    ByteString getNoteBytes();

    boolean hasOffset();

    int getOffset();

    boolean hasValue();

    Reference getValue();

    ReferenceOrBuilder getValueOrBuilder();
}
