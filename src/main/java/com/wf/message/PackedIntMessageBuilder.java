/*
 * Builder for PackedIntMessage that holds two int lists and two optional strings. mergeFrom
 * appends lists and overwrites strings that are set, sharing incoming lists until an append needs
 * a private copy. buildPartial freezes any private list and hands all values and the two string
 * presence bits to a new message.
 */
package com.wf.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackedIntMessageBuilder extends BuilderBase {
    // presence bits: 1 label, 2 note; 4 and 8 mark field1 and field2 as private mutable copies
    private int bitField0;
    private List field1 = Collections.emptyList();
    private List field2 = Collections.emptyList();
    private Object label = "";
    private Object note = "";

    private PackedIntMessageBuilder() {
    }

    public PackedIntMessageBuilder(BuilderParent parent, BuilderAccess access) {
        super(parent);
    }

    public static PackedIntMessageBuilder create() {
        return new PackedIntMessageBuilder();
    }

    @Override
    public PackedIntMessage getDefaultInstanceForType() {
        return PackedIntMessage.getDefaultInstance();
    }

    @Override
    public PackedIntMessage buildPartial() {
        PackedIntMessage result = new PackedIntMessage(this, null);
        // A private list is frozen and its bit cleared, so the message and builder share one
        // unmodifiable list and the next merge copies it before appending.
        if ((bitField0 & 4) == 4) {
            field1 = Collections.unmodifiableList(field1);
            bitField0 &= ~4;
        }
        if ((bitField0 & 8) == 8) {
            field2 = Collections.unmodifiableList(field2);
            bitField0 &= ~8;
        }
        PackedIntMessage.assignField1(result, field1);
        PackedIntMessage.assignField2(result, field2);
        PackedIntMessage.assignLabel(result, label);
        PackedIntMessage.assignNote(result, note);
        // Bits 4 and 8 were cleared just above, so only the label and note presence bits pass on,
        // e.g. 3 when both are set.
        PackedIntMessage.assignBitField0(result, bitField0 & 3);
        onBuilt();
        return result;
    }

    @Override
    protected PackedIntMessageBuilder mergeMessage(Object other) {
        return mergeFrom((PackedIntMessage) other);
    }

    public PackedIntMessageBuilder mergeFrom(PackedIntMessage other) {
        // Identity check: merging the shared default instance changes nothing and skips onChanged.
        if (other == PackedIntMessage.getDefaultInstance()) {
            return this;
        }
        if (!PackedIntMessage.field1Of(other).isEmpty()) {
            // An empty builder list adopts the other message's list as is; clearing bit 4 marks it
            // shared, so a later append copies it first.
            if (field1.isEmpty()) {
                field1 = PackedIntMessage.field1Of(other);
                bitField0 &= ~4;
            } else {
                // Copy once before the first append; e.g. [1, 2] merged with [3] gives a private
                // [1, 2, 3] with bit 4 set.
                if ((bitField0 & 4) != 4) {
                    field1 = new ArrayList(field1);
                    bitField0 |= 4;
                }
                field1.addAll(PackedIntMessage.field1Of(other));
            }
        }
        if (!PackedIntMessage.field2Of(other).isEmpty()) {
            if (field2.isEmpty()) {
                field2 = PackedIntMessage.field2Of(other);
                bitField0 &= ~8;
            } else {
                if ((bitField0 & 8) != 8) {
                    field2 = new ArrayList(field2);
                    bitField0 |= 8;
                }
                field2.addAll(PackedIntMessage.field2Of(other));
            }
        }
        // A string is replaced only when the other message has it set, and its presence bit is
        // turned on.
        if (other.hasLabel()) {
            bitField0 |= 1;
            label = PackedIntMessage.labelOf(other);
        }
        if (other.hasNote()) {
            bitField0 |= 2;
            note = PackedIntMessage.noteOf(other);
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }
}
