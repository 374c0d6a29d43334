/*
 * Immutable message with a repeated Item list and six optional scalar fields, encoded in
 * protocol-buffer wire format. The reading constructor decodes tags one at a time, records a
 * presence bit for each scalar it meets, and keeps unrecognised fields in an unknown-field set.
 * writeTo and getSerializedSize both walk the same presence bits in the same field order. Builders
 * fill instances through the static setters, which write fields directly.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ElementOption extends UnknownFieldsMessage implements MessageType, ElementType {
    /**
     * Built with every field at its default and bitField0 at 0, so every has-method reports false.
     */
    private static final ElementOption DEFAULT_INSTANCE = new ElementOption();
    /**
     * Each call decodes a new ElementOption from the reader.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new ElementOption(input, extensionRegistry);
        }
    };

    // presence bits: 1 label, 2 start time, 4 end time, 8 ratio, 16 kind, 32 note
    private int bitField0;
    /**
     * Stays the shared empty list until parsing sees an item; it is then replaced by a new
     * ArrayList, which is wrapped unmodifiable when parsing ends.
     */
    private List items = Collections.emptyList();
    // label and note hold either a String or its ByteString form
    private Object label = "";
    private long startTime;
    private long endTime;
    private double ratio;
    /**
     * Kept as raw bytes; unlike label and note, it is never decoded to text.
     */
    private ByteString kind = ByteString.EMPTY;
    private Object note = "";

    private ElementOption() {
    }

    public ElementOption(BuilderBase builder) {
        super(builder);
    }

    // Field 1 is the repeated item list; fields 2 to 7 follow the builder's presence bits.
    private ElementOption(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        // Bit 1 records that items already points to a private ArrayList. The first item allocates
        // that list, later items reuse it, and the shared empty list is never written to.
        int mutableBits = 0;
        UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0:
                    done = true;
                    break;
                // Each tag is field number shifted left 3, or-ed with the wire type: 10 is 1<<3|2,
                // a length-delimited Item message.
                case 10:
                    if ((mutableBits & 1) != 1) {
                        items = new ArrayList();
                        mutableBits |= 1;
                    }
                    items.add(input.readMessage(Item.PARSER, extensionRegistry));
                    break;
                // 18 is field 2, length-delimited. The raw bytes are stored, and toText decodes
                // them on each getLabel call.
                case 18:
                    label = input.readBytes();
                    bitField0 |= 1;
                    break;
                // 24 and 32 are fields 3 and 4 with wire type 0, read as varint int64.
                case 24:
                    startTime = input.input.readInt64();
                    bitField0 |= 2;
                    break;
                case 32:
                    endTime = input.input.readInt64();
                    bitField0 |= 4;
                    break;
                // 41 is 5<<3|1, wire type 1, read as a fixed 64-bit double.
                case 41:
                    ratio = input.input.readDouble();
                    bitField0 |= 8;
                    break;
                case 50:
                    kind = input.readBytes();
                    bitField0 |= 16;
                    break;
                case 58:
                    note = input.readBytes();
                    bitField0 |= 32;
                    break;
                // Any other tag is stored in the unknown-field builder; a false result from
                // parseUnknownField ends the loop.
                default:
                    if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidDataException e) {
            // The partly filled message is attached to the exception; a plain IOException is first
            // converted to InvalidDataException.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the unfinished message attached to an exception
            // also has a frozen item list and built unknown fields.
            if ((mutableBits & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeImmutable();
        }
    }

    public static ElementOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A String is returned as is; a ByteString is decoded as UTF-8 on every call, and the result
     * is not stored back.
     */
    private static String toText(Object value) {
        return value instanceof String ? (String) value : ((ByteString) value).toStringUtf8();
    }

    public boolean hasLabel() {
        return (bitField0 & 1) == 1;
    }

    /**
     * Returns "" when the field was never set, because that is the field's initial value.
     */
    public String getLabel() {
        return toText(label);
    }

    public boolean hasStartTime() {
        return (bitField0 & 2) == 2;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean hasEndTime() {
        return (bitField0 & 4) == 4;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean hasRatio() {
        return (bitField0 & 8) == 8;
    }

    public double getRatio() {
        return ratio;
    }

    public boolean hasKind() {
        return (bitField0 & 16) == 16;
    }

    public ByteString getKindValue() {
        return kind;
    }

    public boolean hasNoteValue() {
        return (bitField0 & 32) == 32;
    }

    public String getNote() {
        return toText(note);
    }

    /**
     * Every item is written, one per list entry. Scalars are written in field order 2 to 7, and
     * only when their presence bit is set; unknown fields come last.
     */
    @Override
    public void writeTo(CodedWriter2 writer) throws IOException {
        for (Object item : items) {
            writer.writeMessage(1, (Item) item);
        }
        if ((bitField0 & 1) == 1) {
            writer.writeBytes(2, CodedWriter2.bytesOf(label));
        }
        if ((bitField0 & 2) == 2) {
            writer.writeInt64(3, startTime);
        }
        if ((bitField0 & 4) == 4) {
            writer.writeInt64(4, endTime);
        }
        if ((bitField0 & 8) == 8) {
            writer.writeDouble(5, ratio);
        }
        if ((bitField0 & 16) == 16) {
            writer.writeBytes(6, kind);
        }
        if ((bitField0 & 32) == 32) {
            writer.writeBytes(7, CodedWriter2.bytesOf(note));
        }
        unknownFields.writeTo(writer);
    }

    /**
     * Must mirror writeTo branch for branch, or the size reported would differ from the bytes
     * written. It is recomputed on every call. Example: with only startTime set to 1, the size is
     * one tag byte plus one varint byte, 2, plus the unknown fields.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        for (Object item : items) {
            size += CodedWriter2.computeMessageSize(1, (Item) item);
        }
        if ((bitField0 & 1) == 1) {
            size += CodedWriter2.computeBytesSize(2, CodedWriter2.bytesOf(label));
        }
        if ((bitField0 & 2) == 2) {
            size += CodedWriter2.computeInt64Size(3, startTime);
        }
        if ((bitField0 & 4) == 4) {
            size += CodedWriter2.computeInt64Size(4, endTime);
        }
        if ((bitField0 & 8) == 8) {
            size += CodedWriter2.computeDoubleSize(5, ratio);
        }
        if ((bitField0 & 16) == 16) {
            size += CodedWriter2.computeBytesSize(6, kind);
        }
        if ((bitField0 & 32) == 32) {
            size += CodedWriter2.computeBytesSize(7, CodedWriter2.bytesOf(note));
        }
        return size + unknownFields.getSerializedSize();
    }

    @Override
    public ElementOption getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    @Override
    public RecordBuilder newBuilderForType() {
        return RecordBuilder.newBuilder();
    }

    /**
     * The builder starts empty and then copies this message's fields through mergeFrom.
     */
    @Override
    public RecordBuilder toBuilder() {
        return RecordBuilder.newBuilder().mergeFrom(this);
    }

    @Override
    public RecordBuilder newBuilderForType(BuilderParent parent) {
        return toBuilder();
    }

    /**
     * The static setters write fields without touching bitField0. A builder must also call
     * setPresence with the matching bits, or writeTo skips the field: setRatio(m, 0.5) without bit
     * 8 leaves hasRatio false and ratio unserialised.
     */
    public static void setItems(ElementOption message, List value) {
        message.items = value;
    }

    public static void setLabel(ElementOption message, Object value) {
        message.label = value;
    }

    public static void setStartTime(ElementOption message, long value) {
        message.startTime = value;
    }

    public static void setEndTime(ElementOption message, long value) {
        message.endTime = value;
    }

    public static void setRatio(ElementOption message, double value) {
        message.ratio = value;
    }

    public static void setKind(ElementOption message, ByteString value) {
        message.kind = value;
    }

    public static void setNote(ElementOption message, Object value) {
        message.note = value;
    }

    /**
     * Replaces the whole mask rather than OR-ing bits in.
     */
    public static void setPresence(ElementOption message, int bits) {
        message.bitField0 = bits;
    }

    public static List itemsOf(ElementOption message) {
        return message.items;
    }

    /**
     * Returns the stored String or ByteString as is, without decoding; noteOf behaves the same
     * way.
     */
    public static Object labelOf(ElementOption message) {
        return message.label;
    }

    public static Object noteOf(ElementOption message) {
        return message.note;
    }
}
