/*
 * Default methods that describe an empty message: no name, no items and an absent nested message.
 * An implementer can override only the base getters, because the derived ones call them.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import java.util.Collections;
import java.util.List;

public interface MessageOrBuilder {

    default boolean hasName() {
        return false;
    }

    default String getName() {
        return "";
    }

    default ByteString getNameBytes() {
        // Derived from getName by UTF-8 encoding, so overriding getName is enough to change this
        // result.
        return ByteString.copyFromUtf8(getName());
    }

    default List<ItemMessage> getItemsList() {
        return Collections.emptyList();
    }

    default List<? extends ItemOrBuilder> getItemsOrBuilderList() {
        return getItemsList();
    }

    default int getItemsCount() {
        // The count and the indexed getter both go through getItemsList, so they stay consistent
        // with any override of it.
        return getItemsList().size();
    }

    default ItemMessage getItems(int index) {
        // With the default empty list, any index throws IndexOutOfBoundsException.
        return getItemsList().get(index);
    }

    default ItemOrBuilder getItemsOrBuilder(int index) {
        return getItems(index);
    }

    default boolean hasNested() {
        return false;
    }

    default NestedMessage getNested() {
        // Returns NestedMessage's shared default instance, while hasNested reports false.
        return NestedMessage.getDefaultInstance();
    }

    default NestedOrBuilder getNestedOrBuilder() {
        return getNested();
    }
}
