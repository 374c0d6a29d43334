/*
 * A message with nine optional fields (numbers 1 to 9) and a repeated Element list at number 10.
 * The stream constructor maps each wire tag to a field, sets that field's presence bit and routes
 * any other tag to the unknown fields. writeTo and getSerializedSize emit only the fields whose
 * bit is set, in ascending field order, then the elements and the unknown fields, so the output
 * reads back through the same constructor. String fields keep the raw ByteString that was read and
 * are decoded to text on every getter call. The static setters and setFlags let other code fill
 * the fields and presence word directly; the field setters leave the presence bits unchanged.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Message extends BaseMessage implements MessageType {
    private static final Message DEFAULT_INSTANCE = new Message();
    /**
     * Each call to parsePartialFrom runs the private stream constructor. Being public and
     * non-final, this field can be replaced.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new Message(input, extensionRegistry);
        }
    };

    // presence bits: 1 name, 2 count, 4 mode, 8 kind, 16 title, 32 summary, 64 note, 128 offset, 256 value
    private int bitField0;
    // name, title, summary and note hold either a String or its ByteString form
    private Object name = "";
    private int count;
    /**
     * Has a meaning only while bit 4 is set; otherwise getMode still returns DEFAULT.
     */
    private Mode mode = Mode.DEFAULT;
    private Presence kind = Presence.DEFAULT;
    private Object title = "";
    private Object summary = "";
    private Object note = "";
    private int offset;
    /**
     * Starts as Reference's default instance, so getValue returns a message even before field 9
     * has been read.
     */
    private Reference value = Reference.getDefaultInstance();
    /**
     * The shared empty list stays here until field 10 is read or setElements is called.
     */
    private List elements = Collections.emptyList();
    UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

    Message() {
    }

    public Message(BuilderBase builder, ConstructorMarker marker) {
        // Only the builder's unknown fields are copied. The other fields keep their defaults until
        // the static setters fill them.
        this.unknownFields = builder.getUnknownFields();
    }

    // Fields 1 to 9 follow the builder's presence bits; field 10 is the repeated element list.
    private Message(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        // Bit 1 records that elements has been replaced by a new ArrayList, because adding to the
        // shared empty list would throw.
        int mutableBits = 0;
        UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                // Tag 0 marks the end of the input and stops the loop.
                case 0:
                    done = true;
                    break;
                case 10:
                    // The bytes are kept undecoded, and toText converts them to a String only when
                    // a getter asks.
                    name = input.readBytes();
                    bitField0 |= 1;
                    break;
                // 16 is field 2 with wire type 0 (2 << 3 | 0), a varint.
                case 16:
                    count = input.readInt32();
                    bitField0 |= 2;
                    break;
                case 24: {
                    // A number outside the enum's range is dropped: the field keeps its default,
                    // bit 4 stays clear and nothing goes to the unknown fields. Mode has the
                    // single constant DEFAULT, so only 0 is accepted; for example, 3 fails the
                    // range check.
                    int number = input.readInt32();
                    if (number >= 0 && number < Mode.values().length) {
                        mode = Mode.values()[number];
                        bitField0 |= 4;
                    }
                    break;
                }
                case 32: {
                    // Same range rule as mode: an out-of-range number leaves kind at its default
                    // and bit 8 clear.
                    int number = input.readInt32();
                    if (number >= 0 && number < Presence.values().length) {
                        kind = Presence.values()[number];
                        bitField0 |= 8;
                    }
                    break;
                }
                case 42:
                    // 42 is field 5 with wire type 2 (5 << 3 | 2). As with name, the raw bytes are
                    // kept.
                    title = input.readBytes();
                    bitField0 |= 16;
                    break;
                case 50:
                    summary = input.readBytes();
                    bitField0 |= 32;
                    break;
                case 58:
                    note = input.readBytes();
                    bitField0 |= 64;
                    break;
                case 64:
                    offset = input.readInt32();
                    bitField0 |= 128;
                    break;
                // 74 is field 9, an embedded Reference (9 << 3 | 2).
                case 74: {
                    Reference parsed = (Reference) input.readMessage(Reference.PARSER, extensionRegistry);
                    // When field 9 appears more than once, the later copy is merged into the
                    // earlier one rather than replacing it.
                    if ((bitField0 & 256) == 256) {
                        parsed = Reference.newBuilder(value).mergeFrom(parsed).buildPartial();
                    }
                    value = parsed;
                    bitField0 |= 256;
                    break;
                }
                case 82:
                    // 82 is field 10 (10 << 3 | 2). The first element swaps the shared empty list
                    // for an ArrayList that can grow.
                    if ((mutableBits & 1) != 1) {
                        elements = new ArrayList();
                        mutableBits |= 1;
                    }
                    elements.add(input.readMessage(Element.PARSER, extensionRegistry));
                    break;
                default:
                    // mergeFieldFrom returns false for an end-group tag, which ends parsing just
                    // as tag 0 does.
                    if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidDataException e) {
            // The partly filled message is attached to the exception so the caller can reach what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs whether or not parsing failed. The list is made read-only and the unknown
            // fields are built so that any partial message is complete.
            if ((mutableBits & 1) == 1) {
                elements = Collections.unmodifiableList(elements);
            }
            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    public static Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static String toText(Object value) {
        // Decodes a ByteString as UTF-8 on every call without caching the result; any value that
        // is neither a String nor a ByteString causes a ClassCastException.
        return value instanceof String ? (String) value : ((ByteString) value).toStringUtf8();
    }

    @Override
    public boolean hasName() {
        // Each has method tests one bit from the presence layout. For example, after tags 10 and
        // 16, bitField0 is 3, so hasName and hasCount are true.
        return (bitField0 & 1) == 1;
    }

    @Override
    public String getName() {
        return toText(name);
    }

    public boolean hasCount() {
        return (bitField0 & 2) == 2;
    }

    /**
     * Returns 0 when field 2 was never read; hasCount tells that apart from an explicit 0.
     */
    public int getCount() {
        return count;
    }

    public boolean hasMode() {
        return (bitField0 & 4) == 4;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean hasKind() {
        return (bitField0 & 8) == 8;
    }

    public Presence getKind() {
        return kind;
    }

    public boolean hasTitle() {
        return (bitField0 & 16) == 16;
    }

    public String getTitle() {
        return toText(title);
    }

    public boolean hasSummary() {
        return (bitField0 & 32) == 32;
    }

    public String getSummary() {
        return toText(summary);
    }

    public boolean hasNote() {
        return (bitField0 & 64) == 64;
    }

    public String getNote() {
        return toText(note);
    }

    public boolean hasOffset() {
        return (bitField0 & 128) == 128;
    }

    public int getOffset() {
        return offset;
    }

    public boolean hasValue() {
        return (bitField0 & 256) == 256;
    }

    public Reference getValue() {
        return value;
    }

    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public boolean isInitialized() {
        // Only the nested value can make this false. The element list and the scalar fields are
        // not checked.
        return !hasValue() || getValue().isInitialized();
    }

    @Override
    public void writeTo(CodedWriter writer) throws IOException {
        // The field numbers and the order here match the parser's tags and the presence bits, so
        // written output parses back to the same fields.
        if ((bitField0 & 1) == 1) {
            writer.writeBytes(1, CodedWriter2.bytesOf(name));
        }
        if ((bitField0 & 2) == 2) {
            writer.writeInt32(2, count);
        }
        if ((bitField0 & 4) == 4) {
            writer.writeInt32(3, mode.ordinal());
        }
        if ((bitField0 & 8) == 8) {
            writer.writeInt32(4, kind.ordinal());
        }
        if ((bitField0 & 16) == 16) {
            writer.writeBytes(5, CodedWriter2.bytesOf(title));
        }
        if ((bitField0 & 32) == 32) {
            writer.writeBytes(6, CodedWriter2.bytesOf(summary));
        }
        if ((bitField0 & 64) == 64) {
            writer.writeBytes(7, CodedWriter2.bytesOf(note));
        }
        if ((bitField0 & 128) == 128) {
            writer.writeInt32(8, offset);
        }
        if ((bitField0 & 256) == 256) {
            writer.writeMessage(9, value);
        }
        // The elements go after field 9 in list order, and the unknown fields come last.
        for (Object element : elements) {
            writer.writeMessage(10, (Element) element);
        }
        unknownFields.writeTo(writer);
    }

    @Override
    public int getSerializedSize() {
        // Must test the same bits in the same order as writeTo, since the two methods are expected
        // to agree. It is recomputed on every call.
        int size = 0;
        if ((bitField0 & 1) == 1) {
            size += CodedWriter2.computeBytesSize(1, CodedWriter2.bytesOf(name));
        }
        if ((bitField0 & 2) == 2) {
            size += CodedWriter2.computeInt32Size(2, count);
        }
        if ((bitField0 & 4) == 4) {
            size += CodedWriter2.computeInt32Size(3, mode.ordinal());
        }
        if ((bitField0 & 8) == 8) {
            size += CodedWriter2.computeInt32Size(4, kind.ordinal());
        }
        if ((bitField0 & 16) == 16) {
            size += CodedWriter2.computeBytesSize(5, CodedWriter2.bytesOf(title));
        }
        if ((bitField0 & 32) == 32) {
            size += CodedWriter2.computeBytesSize(6, CodedWriter2.bytesOf(summary));
        }
        if ((bitField0 & 64) == 64) {
            size += CodedWriter2.computeBytesSize(7, CodedWriter2.bytesOf(note));
        }
        if ((bitField0 & 128) == 128) {
            size += CodedWriter2.computeInt32Size(8, offset);
        }
        if ((bitField0 & 256) == 256) {
            size += CodedWriter2.computeMessageSize(9, value);
        }
        for (Object element : elements) {
            size += CodedWriter2.computeMessageSize(10, (Element) element);
        }
        return size + unknownFields.getSerializedSize();
    }

    @Override
    public Builder newBuilder() {
        // Returns a builder already merged from this message.
        return MessageBuilder.newBuilder().mergeFrom(this);
    }

    @Override
    public Builder getBuilder() {
        // Unlike newBuilder, this returns an empty builder that carries none of this message's
        // fields.
        return MessageBuilder.newBuilder();
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    public static List getElements(Message message) {
        // Returns the stored list itself. After parsing it is unmodifiable, but a list given to
        // setElements is returned as it was given.
        return message.elements;
    }

    public static void setElements(Message message, List elements) {
        message.elements = elements;
    }

    public static Object getNameRaw(Message message) {
        // The raw getters return either a String or a ByteString, depending on how the field was
        // last filled.
        return message.name;
    }

    public static Object getTitleRaw(Message message) {
        return message.title;
    }

    public static Object getSummaryRaw(Message message) {
        return message.summary;
    }

    public static Object getNoteRaw(Message message) {
        return message.note;
    }

    /**
     * The field setters change only the value. The matching presence bit must be set through
     * setFlags, or writeTo and the has methods ignore the field.
     */
    public static void setName(Message message, Object value) {
        message.name = value;
    }

    public static void setCount(Message message, int value) {
        message.count = value;
    }

    public static void setMode(Message message, Mode value) {
        message.mode = value;
    }

    public static void setKind(Message message, Presence value) {
        message.kind = value;
    }

    public static void setTitle(Message message, Object value) {
        message.title = value;
    }

    public static void setSummary(Message message, Object value) {
        message.summary = value;
    }

    public static void setNote(Message message, Object value) {
        message.note = value;
    }

    public static void setOffset(Message message, int value) {
        message.offset = value;
    }

    public static void setValue(Message message, Reference value) {
        message.value = value;
    }

    public static void setFlags(Message message, int value) {
        // Replaces the whole presence word. For example, to mark name and count present, pass 1 |
        // 2, which is 3, not each bit on its own.
        message.bitField0 = value;
    }
}
