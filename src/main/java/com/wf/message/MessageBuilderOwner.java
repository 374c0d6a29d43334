package com.wf.message;

public interface MessageBuilderOwner {
    boolean hasName();

    String getName();

    TextBytes getNameBytes();

    boolean hasCount();

    int getCount();

    boolean hasMode();

    Mode getMode();

    boolean hasKind();

    Presence getKind();

    boolean hasTitle();

    String getTitle();

    TextBytes getTitleBytes();

    boolean hasSummary();

    String getSummary();

    TextBytes getSummaryBytes();

    boolean hasNote();

    String getNote();

    TextBytes getNoteBytes();

    boolean hasOffset();

    int getOffset();

    boolean hasValue();

    Reference getValue();

    ReferenceOrBuilder getValueOrBuilder();
}
