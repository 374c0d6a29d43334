/*
 * Builder for DataMessage with a name, a list of items and a nested message, tracked by presence
 * bits. The items list is shared with a merged message until a later merge must append. At that
 * point it is copied and bit 4 marks it as owned. buildPartial freezes an owned list and clears
 * that bit, so the built message and the builder share one unmodifiable list.
 */
package com.wf.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataMessageBuilder extends BuilderBase {
    // presence bits: 1 name, 2 nested; 4 marks items as a private mutable copy
    private int bitField0;
    /**
     * Held as Object because it stores whatever getNameRaw returns from a merged message.
     */
    private Object name = "";
    private List<ItemMessage> items = Collections.emptyList();
    private NestedMessage nested = NestedMessage.getDefaultInstance();

    private DataMessageBuilder() {
    }

    public DataMessageBuilder(BuilderParent parent, ConstructorMarker marker) {
        super(parent);
    }

    public static DataMessageBuilder create() {
        return new DataMessageBuilder();
    }

    @Override
    public DataMessage getDefaultInstanceForType() {
        return DataMessage.getDefaultInstance();
    }

    @Override
    public DataMessage buildPartial() {
        DataMessage result = new DataMessage(this, null);
        // After freezing, a later append copies again instead of changing the list the built
        // message holds.
        if ((bitField0 & 4) == 4) {
            items = Collections.unmodifiableList(items);
            bitField0 &= ~4;
        }
        DataMessage.setName(result, name);
        DataMessage.setItemsList(result, items);
        DataMessage.setNested(result, nested);
        // Only bits 1 and 2 reach the message; e.g. bitField0 of 5 (name plus owned list) gives 1.
        DataMessage.setBitField0(result, bitField0 & 3);
        onBuilt();
        return result;
    }

    @Override
    protected DataMessageBuilder mergeMessage(Object other) {
        return mergeFrom((DataMessage) other);
    }

    public DataMessageBuilder mergeFrom(DataMessage other) {
        // Identity check: merging the shared default instance changes nothing and skips onChanged.
        if (other == DataMessage.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField0 |= 1;
            name = DataMessage.getNameRaw(other);
        }
        if (!other.getItemsList().isEmpty()) {
            // An empty own list adopts the other message's list without copying, and bit 4 is
            // cleared because that list is not owned.
            if (items.isEmpty()) {
                items = other.getItemsList();
                bitField0 &= ~4;
            } else {
                if ((bitField0 & 4) != 4) {
                    items = new ArrayList<ItemMessage>(items);
                    bitField0 |= 4;
                }
                items.addAll(other.getItemsList());
            }
        }
        if (other.hasNested()) {
            // If a nested value is already present, it is merged field by field into a new value;
            // otherwise the other message's nested is taken as is.
            nested = (bitField0 & 2) == 2
                    ? (NestedMessage) nested.toBuilder().mergeFrom(other.getNested()).buildPartial()
                    : other.getNested();
            bitField0 |= 2;
        }
        mergeUnknownFields(other.getUnknownFields());
        // mergeUnknownFields has already called onChanged, so this call does nothing further once
        // isClean is false.
        onChanged();
        return this;
    }
}
