/*
 * Message with a status enum, four flags, a text field and a repeated Element list, each scalar
 * tracked by a presence bit in bitField0. It is read from the protobuf wire format through PARSER,
 * which runs the private stream constructor, and written back by writeTo, whose byte count
 * getSerializedSize computes with the same checks. Fields with unhandled tags are kept in
 * unknownFields and written after the known ones. The set methods change values directly, while
 * only the bits given to setBitField decide which scalars are written.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordMessage extends UnknownFieldsMessage implements MessageType {
    /**
     * Shared instance with no fields set, returned by both default-instance getters.
     */
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    /**
     * Every parse goes through the private stream constructor below.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new RecordMessage(input, extensionRegistry);
        }
    };

    // presence bits: 1 status, 2 locked, 4 unbookedEffort, 8 closed, 16 source, 32 submitted
    private int bitField0;
    private Status status = Status.DEFAULT;
    private boolean locked;
    private boolean unbookedEffort;
    private boolean closed;
    // holds either a String or a ByteString
    Object source = "";
    private boolean submitted;
    /**
     * Starts as the shared immutable empty list; parsing swaps in a new list only when an item
     * arrives.
     */
    List<Element> items = Collections.emptyList();

    private RecordMessage() {
    }

    public RecordMessage(BuilderBase builder, ConstructorMarker marker) {
        super(builder);
    }

    // Fields 1 to 6 follow the builder's presence bits; field 7 is the repeated item list.
    private RecordMessage(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        // Bit 1 records that items was replaced by a private ArrayList during this parse, so the
        // finally block knows to freeze it.
        int mutableBits = 0;
        // Collects fields whose tags are not handled below, so they can be written back out.
        UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as number * 8 + type; readTag returns 0
                // at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                // Tag 8 is field 1 as a varint; an ordinal outside Status.values() leaves status
                // and bit 1 as they were.
                case 8: {
                    int number = input.readInt32();
                    if (number >= 0 && number < Status.values().length) {
                        status = Status.values()[number];
                        bitField0 |= 1;
                    }
                    break;
                }
                // Tags 16, 24, 32 and 48 are fields 2, 3, 4 and 6 as varints; any nonzero value
                // reads as true.
                case 16:
                    locked = input.readInt32() != 0;
                    bitField0 |= 2;
                    break;
                case 24:
                    unbookedEffort = input.readInt32() != 0;
                    bitField0 |= 4;
                    break;
                case 32:
                    closed = input.readInt32() != 0;
                    bitField0 |= 8;
                    break;
                // Tag 42 is 5 * 8 + 2, field 5 length-delimited; the raw ByteString is stored and
                // decoded to text only when getComment runs.
                case 42:
                    source = input.readBytes();
                    bitField0 |= 16;
                    break;
                case 48:
                    submitted = input.readInt32() != 0;
                    bitField0 |= 32;
                    break;
                // Tag 58 is 7 * 8 + 2, one embedded Element per occurrence; the first swaps the
                // shared empty list for a fresh ArrayList so appends never touch the shared one.
                case 58:
                    if ((mutableBits & 1) != 1) {
                        items = new ArrayList<Element>();
                        mutableBits |= 1;
                    }
                    items.add((Element) input.readMessage(Element.PARSER, extensionRegistry));
                    break;
                default:
                    // A false return from parseUnknownField stops parsing at this tag.
                    if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidDataException e) {
            // The partly filled message is attached to the exception so callers can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped as InvalidDataException carrying the same text and
            // the partial message.
            throw new InvalidDataException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message ends with an
            // unmodifiable item list and its unknown fields.
            if ((mutableBits & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeImmutable();
        }
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasSlotDelta() {
        return (bitField0 & 1) == 1;
    }

    public Status getSlotDelta() {
        return status;
    }

    public boolean hasLock() {
        return (bitField0 & 2) == 2;
    }

    public boolean isLock() {
        return locked;
    }

    public boolean hasUnbookedEffort() {
        return (bitField0 & 4) == 4;
    }

    public boolean isUnbookedEffort() {
        return unbookedEffort;
    }

    public boolean hasClosed() {
        return (bitField0 & 8) == 8;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean hasComment() {
        return (bitField0 & 16) == 16;
    }

    public String getComment() {
        // source holds a String when set that way or a ByteString after parsing; bytes are decoded
        // as UTF-8 on every call, never cached.
        return source instanceof String ? (String) source : ((ByteString) source).toStringUtf8();
    }

    public boolean hasSubmitted() {
        return (bitField0 & 32) == 32;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    @Override
    public RecordMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    /**
     * Fields go out in ascending number, each scalar only when its bit is set, then one entry per
     * item, then unknown fields; e.g. bitField0 = 3 writes only fields 1 and 2.
     */
    @Override
    public void writeTo(CodedWriter2 writer) throws IOException {
        if ((bitField0 & 1) == 1) {
            writer.writeInt32(1, status.ordinal());
        }
        if ((bitField0 & 2) == 2) {
            writer.writeBool(2, locked);
        }
        if ((bitField0 & 4) == 4) {
            writer.writeBool(3, unbookedEffort);
        }
        if ((bitField0 & 8) == 8) {
            writer.writeBool(4, closed);
        }
        if ((bitField0 & 16) == 16) {
            // bytesOf is handed source whether it currently holds a String or a ByteString.
            writer.writeBytes(5, CodedWriter2.bytesOf(source));
        }
        if ((bitField0 & 32) == 32) {
            writer.writeBool(6, submitted);
        }
        for (Element item : items) {
            writer.writeMessage(7, item);
        }
        unknownFields.writeTo(writer);
    }

    /**
     * Must match writeTo check for check, or the reported size will differ from the bytes written;
     * it is recomputed on every call.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if ((bitField0 & 1) == 1) {
            size += CodedWriter2.computeInt32Size(1, status.ordinal());
        }
        if ((bitField0 & 2) == 2) {
            size += CodedWriter2.computeBoolSize(2, locked);
        }
        if ((bitField0 & 4) == 4) {
            size += CodedWriter2.computeBoolSize(3, unbookedEffort);
        }
        if ((bitField0 & 8) == 8) {
            size += CodedWriter2.computeBoolSize(4, closed);
        }
        if ((bitField0 & 16) == 16) {
            size += CodedWriter2.computeBytesSize(5, CodedWriter2.bytesOf(source));
        }
        if ((bitField0 & 32) == 32) {
            size += CodedWriter2.computeBoolSize(6, submitted);
        }
        for (Element item : items) {
            size += CodedWriter2.computeMessageSize(7, item);
        }
        return size + unknownFields.getSerializedSize();
    }

    @Override
    public RecordMessageBuilder getBuilder() {
        return newBuilderForType();
    }

    @Override
    public RecordMessageBuilder newBuilderForType() {
        return RecordMessageBuilder.create();
    }

    @Override
    public RecordMessageBuilder toBuilder() {
        // Starts from an empty builder and merges this message in, so the copy carries whatever
        // mergeFrom takes over.
        return RecordMessageBuilder.create().mergeFrom(this);
    }

    @Override
    public RecordMessageBuilder newBuilderForType(BuilderParent parent) {
        return toBuilder();
    }

    /**
     * These setters replace values only and leave bitField0 alone, so a field is written or
     * reported present only once setBitField sets its bit.
     */
    public void setStatus(Status value) {
        status = value;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    public void setUnbookedEffort(boolean value) {
        unbookedEffort = value;
    }

    public void setClosed(boolean value) {
        closed = value;
    }

    public void setSource(Object value) {
        source = value;
    }

    public void setSubmitted(boolean value) {
        submitted = value;
    }

    /**
     * The list is stored as given, so later changes to it show up in this message.
     */
    public void setItems(List value) {
        items = value;
    }

    /**
     * Replaces every presence bit at once, using the layout in the bitField0 comment; e.g. 17
     * marks status and source present.
     */
    public void setBitField(int value) {
        bitField0 = value;
    }
}
