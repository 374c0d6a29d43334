/*
 * Protobuf-style record with three optional booleans and a repeated list of ElementOption
 * messages. The parsing constructor reads wire tags until end of input, sets presence bits for
 * each boolean it sees, and collects unrecognised tags into an unknown-field set. writeTo and
 * getSerializedSize both walk the same presence bits, so they emit exactly the fields marked
 * present and then the unknown fields. The static setters write fields directly; presence comes
 * only from setBitField.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackRecord extends Message {
    /**
     * Shared empty record with no presence bits set and an empty item list.
     */
    private static final TrackRecord DEFAULT_INSTANCE = new TrackRecord();
    /**
     * Each parse creates a new record through the parsing constructor.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new TrackRecord(input, extensionRegistry);
        }
    };

    // presence bits: 1 enabled, 2 active, 4 flag three
    private int bitField0;
    /**
     * The values read by the has methods are meaningful only when the matching presence bit is
     * set; otherwise they stay false.
     */
    private boolean enabled;
    private boolean active;
    private boolean flagThree;
    /**
     * Starts as the shared immutable empty list and is replaced by an ArrayList only when the
     * first item arrives.
     */
    private List items = Collections.emptyList();

    private TrackRecord() {
    }

    /**
     * Builds a record from a builder; the superclass decides what is copied.
     */
    public TrackRecord(BuilderBase builder, ConstructorMarker marker) {
        super(builder, marker);
    }

    // Fields 1 to 3 follow the builder's presence bits; field 4 is the repeated item list.
    private TrackRecord(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        // Bit 1 records that items already holds a fresh mutable list, so later items append to it
        // instead of replacing it.
        int mutableBits = 0;
        UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left three bits plus the wire type. For
                // example, 8 = (1<<3)|0 is field 1 as a varint, and 34 = (4<<3)|2 is field 4 as
                // length-delimited.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    // Tag 0 means the input has ended.
                    done = true;
                    break;
                case 8:
                    // Any nonzero varint counts as true, and a repeated tag overwrites the earlier
                    // value.
                    enabled = input.readInt32() != 0;
                    bitField0 |= 1;
                    break;
                case 16:
                    active = input.readInt32() != 0;
                    bitField0 |= 2;
                    break;
                case 24:
                    flagThree = input.readInt32() != 0;
                    bitField0 |= 4;
                    break;
                case 34:
                    // Allocated on the first item only, so a record with no items keeps the shared
                    // empty list.
                    if ((mutableBits & 1) != 1) {
                        items = new ArrayList();
                        mutableBits |= 1;
                    }
                    items.add(input.readMessage(ElementOption.PARSER, extensionRegistry));
                    break;
                default:
                    // A false result from mergeFieldFrom ends the loop early, as tag 0 would.
                    if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidDataException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if ((mutableBits & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    public static TrackRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasEnabled() {
        return (bitField0 & 1) == 1;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reports presence bit 2, which belongs to the active field.
     */
    public boolean hasFlagTwo() {
        return (bitField0 & 2) == 2;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasFlagThreeValue() {
        return (bitField0 & 4) == 4;
    }

    /**
     * Returns the stored value; presence for this field is reported by hasFlagThreeValue.
     */
    public boolean hasFlagThree() {
        return flagThree;
    }

    /**
     * Fields are written in number order 1 to 4, each boolean only if its bit is set, followed by
     * the unknown fields. The item list must hold only ElementOption values, because of the cast.
     */
    @Override
    public void writeTo(CodedWriter writer) throws IOException {
        if ((bitField0 & 1) == 1) {
            writer.writeBool(1, enabled);
        }
        if ((bitField0 & 2) == 2) {
            writer.writeBool(2, active);
        }
        if ((bitField0 & 4) == 4) {
            writer.writeBool(3, flagThree);
        }
        for (Object item : items) {
            writer.writeMessage(4, (ElementOption) item);
        }
        unknownFields.writeTo(writer);
    }

    /**
     * Mirrors writeTo field for field. For example, bitField0 = 5 sets bits 1 and 4, so fields 1
     * and 3 are counted and field 2 is skipped.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if ((bitField0 & 1) == 1) {
            size += CodedWriter2.computeBoolSize(1, enabled);
        }
        if ((bitField0 & 2) == 2) {
            size += CodedWriter2.computeBoolSize(2, active);
        }
        if ((bitField0 & 4) == 4) {
            size += CodedWriter2.computeBoolSize(3, flagThree);
        }
        for (Object item : items) {
            size += CodedWriter2.computeMessageSize(4, (ElementOption) item);
        }
        return size + unknownFields.getSerializedSize();
    }

    /**
     * Returns a builder preloaded with this record's contents, whereas getBuilder returns an empty
     * one.
     */
    @Override
    public Builder newBuilder() {
        return TrackRecordBuilder.newBuilder().mergeFrom(this);
    }

    @Override
    public Builder getBuilder() {
        return TrackRecordBuilder.newBuilder();
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    /**
     * These setters do not touch bitField0, so a value set here is written out only after
     * setBitField also marks it present.
     */
    public static void setEnabled(TrackRecord message, boolean value) {
        message.enabled = value;
    }

    public static void setFlagTwo(TrackRecord message, boolean value) {
        message.active = value;
    }

    public static void setFlagThree(TrackRecord message, boolean value) {
        message.flagThree = value;
    }

    /**
     * Stores the given list reference, so later changes to that list show through this record.
     */
    public static void setItems(TrackRecord message, List value) {
        message.items = value;
    }

    public static void setBitField(TrackRecord message, int value) {
        message.bitField0 = value;
    }

    public static List getItems(TrackRecord message) {
        return message.items;
    }
}
