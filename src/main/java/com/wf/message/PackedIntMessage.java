/*
 * Holds a message with two repeated int32 fields, written in packed form, and two optional
 * byte-string fields, label and note, that read as UTF-8 text. The private stream constructor
 * turns wire tags into list elements and field values, then makes the lists read-only and builds
 * the unknown-field table. getSerializedSize computes and caches the total size and the packed
 * payload lengths that writeTo needs, so writeTo calls it first. Builders reach the private state
 * through the static read and assign methods at the end, and every parseFrom overload hands its
 * input to the shared PARSER.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackedIntMessage
        extends AbstractMessage2
        implements PackedIntMessageOrBuilder {

    public static final int FIELD2_FIELD_NUMBER = 2;
    public static final int FIELD1_FIELD_NUMBER = 1;

    /**
     * Presence bits for the optional fields: 0x1 marks label as set and 0x2 marks note. The
     * repeated fields need no bit, because an empty list means absent.
     */
    private int bitField0;

    /**
     * Takes unknown fields from the builder but assigns no field values. field1, field2, label and
     * note stay null and bitField0 stays zero until they are set, for instance through the static
     * assign methods below.
     */
    private PackedIntMessage(BuilderBase builder) {
        super(builder);
        this.field1Size = -1;
        this.field2Size = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only to build DEFAULT_INSTANCE. The flag is ignored, and the static block calls
     * initFields afterwards so the fields hold empty defaults.
     */
    private PackedIntMessage(boolean noInit) {
        this.field1Size = -1;
        this.field2Size = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = FieldTable.getDefaultInstance();
    }

    // Parses the message from the wire format.
    private PackedIntMessage(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {

        this.field1Size = -1;
        this.field2Size = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // Defaults are set first so that fields absent from the input read as empty lists and
        // empty strings.
        initFields();

        // Bit 1 records that field1 holds a fresh ArrayList owned by this parse, and bit 2 does
        // the same for field2. The finally block uses these bits to know which lists to wrap.
        int mutableBits = 0;
        FieldTableBuilder unknownFieldsBuilder = FieldTable.newBuilder();

        try {
            boolean finished = false;
            while (!finished) {
                // A tag is the field number shifted left by three, ORed with the wire type. So 8
                // is field 1 as a single varint and 10 is field 1 length-delimited (packed); 16
                // and 18 are the same pair for field 2; 26 and 34 are fields 3 and 4 as bytes.
                int tag = input.readTag();
                switch (tag) {
                    default: {
                        // Fields with other numbers go into the unknown-field table. A false
                        // return from parseUnknownField ends the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder,
                                extensionRegistry, tag)) {
                            finished = true;
                        }
                        break;
                    }
                    // Tag 0 means the input is exhausted.
                    case 0: {
                        finished = true;
                        break;
                    }
                    case 8: {
                        // The emptyList default cannot be added to, so the first element replaces
                        // it with a mutable list. Later elements, packed or not, reuse that list.
                        if ((mutableBits & 1) != 1) {
                            this.field1 =
                                    new ArrayList<java.lang.Integer>();
                            mutableBits |= 1;
                        }

                        this.field1.add(input.readInt32());
                        break;
                    }
                    case 10: {
                        int length = input.readRawVarint32();
                        // The limit confines reading to this packed block. For example, length 3
                        // with bytes 01 AC 02 yields the values 1 and 300, and then popLimit
                        // restores the outer limit.
                        int limit = input.pushLimit(length);

                        // An empty packed block creates no list, so field1 keeps its immutable
                        // empty default.
                        if ((mutableBits & 1) != 1 && input.getBytesUntilLimit() > 0) {
                            this.field1 =
                                    new ArrayList<java.lang.Integer>();
                            mutableBits |= 1;
                        }

                        while (input.getBytesUntilLimit() > 0) {
                            this.field1.add(input.readInt32());
                        }

                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        if ((mutableBits & 2) != 2) {
                            this.field2 =
                                    new ArrayList<java.lang.Integer>();
                            mutableBits |= 2;
                        }

                        this.field2.add(input.readInt32());
                        break;
                    }
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);

                        if ((mutableBits & 2) != 2 && input.getBytesUntilLimit() > 0) {
                            this.field2 =
                                    new ArrayList<java.lang.Integer>();
                            mutableBits |= 2;
                        }

                        while (input.getBytesUntilLimit() > 0) {
                            this.field2.add(input.readInt32());
                        }

                        input.popLimit(limit);
                        break;
                    }
                    case 26: {
                        // The bytes are stored raw and decoded to text only when getLabel is
                        // called. The presence bit is set even for an empty value.
                        ByteString bs = input.readBytes();
                        this.bitField0 |= 1;
                        this.label = bs;
                        break;
                    }
                    case 34: {
                        ByteString bs = input.readBytes();
                        this.bitField0 |= 2;
                        this.note = bs;
                        break;
                    }
                }
            }
        } catch (InvalidDataException e) {

            // Attaching the partly filled message lets callers see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {

            // Other I/O errors are wrapped in an InvalidDataException that carries the original
            // message text and the partial message.
            throw new InvalidDataException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so even a partial message exposes
            // read-only lists and a built unknown-field table.
            if ((mutableBits & 1) == 1) {
                this.field1 = Collections.unmodifiableList(this.field1);
            }
            if ((mutableBits & 2) == 2) {
                this.field2 = Collections.unmodifiableList(this.field2);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            finishParsing();
        }
    }

    @Override
    public int getField1Count() {
        return field1.size();
    }

    @Override
    public int getField2Count() {
        return field2.size();
    }

    /**
     * Byte length of the packed field1 payload, without the tag or length prefix. It stays -1
     * until getSerializedSize fills it, and writeTo relies on it.
     */
    private int field1Size;
    private List field1;

    @Override
    public List getField1List() {
        return field1;
    }

    private int field2Size;
    private List field2;

    @Override
    public List getField2List() {
        return field2;
    }

    @Override
    public int getField1At(int index) {
        // Unboxes the stored Integer; an out-of-range index throws from the list's get.
        return (Integer) field1.get(index);
    }

    @Override
    public int getField2At(int index) {
        return (Integer) field2.get(index);
    }

    public static final int LABEL_FIELD_NUMBER = 3;
    private Object label;

    @Override
    public boolean hasLabel() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    @Override
    public String getLabel() {
        // label holds either a String or a ByteString. Each getter swaps in the form it produced,
        // so repeated calls avoid converting again.
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Bytes that are not valid UTF-8 are left in place. getLabelBytes then still returns
            // the original bytes, while getLabel decodes them again on every call.
            if (bs.isValidUtf8()) {
                label = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            // Caches the encoded bytes in place of the String; getLabel decodes them again on its
            // next call.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            label = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int NOTE_FIELD_NUMBER = 4;
    private Object note;

    @Override
    public boolean hasNote() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    @Override
    public String getNote() {
        Object ref = note;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // Follows the same rule as getLabel: only valid UTF-8 replaces the stored bytes.
            if (bs.isValidUtf8()) {
                note = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getNoteBytes() {
        Object ref = note;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            note = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Empty immutable lists and empty strings serve as the unset values. hasLabel and hasNote, not
     * these values, tell whether a field was present.
     */
    private void initFields() {
        field1 = java.util.Collections.emptyList();
        field2 = java.util.Collections.emptyList();
        label = "";
        note = "";
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedWriter2 output)
            throws IOException {
        // Called for its side effect: it fills field1Size and field2Size, which the length
        // prefixes below need.
        getSerializedSize();
        // A packed field writes tag 10 and the payload length once, then the bare varints. An
        // empty list writes nothing at all, and the loop below then runs zero times.
        if (getField1List().size() > 0) {
            output.writeRawVarint32(10);
            output.writeRawVarint32(field1Size);
        }
        for (int i = 0; i < field1.size(); i++) {
            output.writeInt32NoTag((int) field1.get(i));
        }
        if (getField2List().size() > 0) {
            output.writeRawVarint32(18);
            output.writeRawVarint32(field2Size);
        }
        for (int i = 0; i < field2.size(); i++) {
            output.writeInt32NoTag((int) field2.get(i));
        }
        // An optional field is written only when its presence bit is set. Optional fields come
        // after the repeated fields and before the unknown fields.
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.writeBytes(LABEL_FIELD_NUMBER, getLabelBytes());
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.writeBytes(NOTE_FIELD_NUMBER, getNoteBytes());
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        // Any value other than -1 is the total cached by an earlier call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            // Each int32 costs 1 to 5 bytes as a varint, or 10 bytes if negative. For example, [1,
            // 300] gives dataSize 1 + 2 = 3.
            for (int i = 0; i < field1.size(); i++) {
                dataSize += CodedWriter2
                        .computeInt32SizeNoTag((int) field1.get(i));
            }
            size += dataSize;
            // A non-empty list adds one tag byte plus its length prefix, so [1, 300] totals 3 + 1
            // + 1 = 5 bytes.
            if (!getField1List().isEmpty()) {
                size += 1;
                size += CodedWriter2.computeInt32SizeNoTag(dataSize);
            }
            // Stored even for an empty list, as 0, so after this runs writeTo never reads -1.
            field1Size = dataSize;
        }
        {
            int dataSize = 0;
            for (int i = 0; i < field2.size(); i++) {
                dataSize += CodedWriter2
                        .computeInt32SizeNoTag((int) field2.get(i));
            }
            size += dataSize;
            if (!getField2List().isEmpty()) {
                size += 1;
                size += CodedWriter2.computeInt32SizeNoTag(dataSize);
            }
            field2Size = dataSize;
        }
        if ((bitField0 & 0x00000001) == 0x00000001) {
            // computeBytesSize counts the field tag and the length prefix as well as the bytes
            // themselves.
            size += CodedWriter2
                    .computeBytesSize(LABEL_FIELD_NUMBER, getLabelBytes());
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += CodedWriter2
                    .computeBytesSize(NOTE_FIELD_NUMBER, getNoteBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;

    @Override
    public Object writeReplace()
            throws ObjectStreamException {
        // Java serialization is handed to the replacement object the superclass provides.
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload forwards to PARSER and casts the result. The ByteString and
     * byte-array overloads report malformed data as InvalidDataException.
     */
    public static PackedIntMessage parseFrom(
            ByteString data)
            throws InvalidDataException {
        return (PackedIntMessage) PARSER.parseFrom(data);
    }

    public static PackedIntMessage parseFrom(
            ByteString data,
            ExtensionRegistry extensionRegistry)
            throws InvalidDataException {
        return (PackedIntMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static PackedIntMessage parseFrom(byte[] data)
            throws InvalidDataException {
        return (PackedIntMessage) PARSER.parseFrom(data);
    }

    public static PackedIntMessage parseFrom(
            byte[] data,
            ExtensionRegistry extensionRegistry)
            throws InvalidDataException {
        return (PackedIntMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static PackedIntMessage parseFrom(InputStream input)
            throws IOException {
        return (PackedIntMessage) PARSER.parseFrom(input);
    }

    public static PackedIntMessage parseFrom(
            InputStream input,
            ExtensionRegistry extensionRegistry)
            throws IOException {
        return (PackedIntMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static PackedIntMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return (PackedIntMessage) PARSER.parseDelimitedFrom(input);
    }

    public static PackedIntMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistry extensionRegistry)
            throws IOException {
        return (PackedIntMessage) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PackedIntMessage parseFrom(CodedReader2 input)
            throws IOException {
        return (PackedIntMessage) PARSER.parseFrom(input);
    }

    public static PackedIntMessage parseFrom(
            CodedReader2 input,
            ExtensionRegistry extensionRegistry)
            throws IOException {
        return (PackedIntMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static PackedIntMessageBuilder newBuilder() {
        return PackedIntMessageBuilder.create();
    }

    @Override
    public PackedIntMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    public static PackedIntMessageBuilder newBuilderFrom(PackedIntMessage prototype) {
        // Starts from an empty builder and merges the prototype's values into it.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public PackedIntMessageBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public PackedIntMessageBuilder newBuilderForType(
            BuilderParent parent) {
        // The new builder is tied to the given parent, and its second argument is passed as null.
        return new PackedIntMessageBuilder(parent, null);
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Asks PackedIntProtos for the table, with its accessors bound to this class and its
        // builder.
        return PackedIntProtos.getSlotAlpha()
                .ensureFieldAccessorsInitialized(
                        PackedIntMessage.class, PackedIntMessageBuilder.class);
    }

    private static final PackedIntMessage DEFAULT_INSTANCE;

    static {
        // Uses the no-init constructor and then fills the empty defaults, so getDefaultInstance
        // returns a message with no presence bits set.
        DEFAULT_INSTANCE = new PackedIntMessage(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static PackedIntMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public PackedIntMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds fields met while parsing that this message does not declare. writeTo and
     * getSerializedSize include them, so they survive a round trip.
     */
    private final FieldTable unknownFields;

    @Override
    public final FieldTable
    getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptor
    getDescriptor() {
        return PackedIntProtos.getPackedIntMessageDescriptor();
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    /**
     * Shared by every parseFrom overload and returned by getParserForType.
     */
    public static MessageParser2 PARSER = new PackedIntParser();

    /**
     * Public bridge constructors that delegate to the private ones; the BuilderAccess argument is
     * not used.
     */
    public PackedIntMessage(BuilderBase builder, BuilderAccess access) {
        this(builder);
    }

    public PackedIntMessage(CodedReader2 input, ExtensionRegistry extensionRegistry, BuilderAccess access)
            throws InvalidDataException {
        this(input, extensionRegistry);
    }

    // Static accessors used by the builder.
    public static int assignBitField0(PackedIntMessage message, int value) {
        // These methods write the field directly and touch no cached size, so a size computed
        // before the call stays unchanged.
        message.bitField0 = value;
        return value;
    }

    public static Object noteOf(PackedIntMessage message) {
        return message.note;
    }

    public static Object assignNote(PackedIntMessage message, Object value) {
        message.note = value;
        return value;
    }

    public static Object labelOf(PackedIntMessage message) {
        return message.label;
    }

    public static List field2Of(PackedIntMessage message) {
        return message.field2;
    }

    public static Object assignLabel(PackedIntMessage message, Object value) {
        message.label = value;
        return value;
    }

    public static List field1Of(PackedIntMessage message) {
        return message.field1;
    }

    public static List assignField2(PackedIntMessage message, List value) {
        message.field2 = value;
        return value;
    }

    public static List assignField1(PackedIntMessage message, List value) {
        message.field1 = value;
        return value;
    }
}
