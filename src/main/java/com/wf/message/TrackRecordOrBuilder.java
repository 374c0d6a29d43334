/*
 * Read contract shared by a record and its builder: presence and value queries for three booleans,
 * plus indexed and list access to a repeated item list.
 */
package com.wf.message;

import java.util.List;

public interface TrackRecordOrBuilder {
    List getItemsList();

    int getItemCount();

    ElementOption getItem(int index);

    ElementType getItemOrBuilder(int index);

    List getItemsOrBuilderList();

    boolean hasEnabled();

    boolean isEnabled();

    boolean hasFlagTwo();

    boolean isActive();

    boolean hasFlagThree();

    boolean hasFlagThreeValue();
}
