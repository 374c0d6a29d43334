/*
 * Declares a read-only view over a message element. Indexed getters such as getItem, getCondition,
 * getRange, getRule and getNestedMessage sit beside count and list getters for the same parts.
 * Presence checks like hasDescription, hasOrigin and hasFlag report whether optional parts are
 * set.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import java.util.List;

public interface ElementValue {
    /**
     * The count getters give the number of entries that the matching indexed getters read by
     * position.
     */
    int getItemsCount();

    Item getItem(int index);

    List getItemList();

    ByteString getCondition(int index);

    int getConditionCount();

    String getName();

    List getNestedList();

    int getNestedCount();

    String getNestedName(int index);

    List getNameList();

    Field getField(int index);

    Option getOption(int index);

    Value getValue(int index);

    Extension getExtension();

    ByteString getDefaultCondition();

    ByteString getFallbackCondition();

    Range getRange(int index);

    int getRangeCount();

    Flag getFlag();

    int getFlagCount();

    DataMessage getNestedMessage(int index);

    String getDescription();

    int getStartIndex(int index);

    int getEndIndex(int index);

    boolean hasDescription();

    List getAnnotationList();

    int getAnnotationCount();

    boolean hasOrigin();

    Rule getRule(int index);

    boolean hasFlag();

    List getGroupList();

    List getLabelList();

    List getTagList();

    ElementOrBuilder getElementOrBuilder();

    MessageOrBuilder getAnnotation(int index);

    List getOptionList();

    List getValueList();

    Group getGroup();

    List getRangeList();

    Mode getMode();

    boolean isLocked();

    int getLockCount();
}
