/*
 * Holds an immutable message with a text name (field 1), a list of item messages (field 2) and an
 * optional nested message (field 3), and reads and writes it in a tagged wire format. The private
 * reader constructor decodes input tag by tag into the fields. The builder constructor and the
 * static raw accessors at the end let builder code fill the fields directly. Bits 1 and 2 of
 * bitField0 record whether name and nested were set, while items is simply written element by
 * element. isInitialized and getSerializedSize cache their results, and writeTo calls
 * getSerializedSize first so the size is cached before any bytes are written.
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

public final class DataMessage extends AbstractMessage2 implements MessageOrBuilder {
    /**
     * Built with the no-init constructor, so name, items and nested stay null until the static
     * block at the end of the class calls initFields.
     */
    private static final DataMessage DEFAULT_INSTANCE = new DataMessage(true);
    public static MessageParser2 PARSER = new DataMessageParser();
    private static final long SERIAL_VERSION_UID = 0L;
    public static final int NESTED_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ITEMS_FIELD_NUMBER = 2;

    // -1 = not computed yet, 0 = not initialized, 1 = initialized
    private byte memoizedIsInitialized;
    private final UnknownFieldSet unknownFields;
    /**
     * Bit 1 is set when name was read or assigned and bit 2 when nested was; writeTo and
     * getSerializedSize emit only the fields whose bit is set.
     */
    private int bitField0;
    // Holds either a String or its ByteString form
    private Object name;
    private List<ItemMessage> items;
    private NestedMessage nested;
    /**
     * Stays -1 until getSerializedSize first runs. After that the cached total is returned even if
     * the static setters later change a field.
     */
    private int memoizedSize;

    // Reads tag 10 (name), 18 (repeated items) and 26 (nested) until the end of input
    private DataMessage(CodedReader2 reader, ExtensionRegistry extensionRegistry) throws InvalidDataException {
	this.memoizedIsInitialized = -1;
	this.memoizedSize = -1;
	// Absent fields then read as the empty string, an empty list and the default nested message
	// instead of null.
	this.initFields();
	// Bit 2 records that items now points to a fresh ArrayList, so the finally block knows to wrap
	// it as unmodifiable.
	int mutableBits = 0;
	UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

	try {
	    boolean done = false;

	    while(!done) {
		int tag = reader.readTag();
		switch(tag) {
		case 0:
		    done = true;
		    break;
		// Tag 10 is field 1 shifted left three bits, or-ed with wire type 2 (length-delimited):
		// 1<<3|2 = 10. Likewise 18 and 26 are fields 2 and 3.
		case 10:
		    ByteString bytes = reader.readBytes();
		    bitField0 |= 1;
		    // Kept as raw bytes; getName converts it to a String only when it is read.
		    name = bytes;
		    break;
		case 18:
		    // The first tag 18 replaces the shared empty list with a mutable one, and later
		    // occurrences append to it, so repeated entries keep their input order.
		    if((mutableBits & 2) != 2) {
			items = new ArrayList();
			mutableBits |= 2;
		    }

		    items.add((ItemMessage) reader.readMessage(ItemMessage.PARSER, extensionRegistry));
		    break;
		case 26:
		    NestedMessageBuilder nestedBuilder = null;
		    // If nested was already read, the new occurrence is merged into the earlier value
		    // instead of replacing it, so several field-3 entries combine into one message.
		    if ((bitField0 & 2) == 2) {
			nestedBuilder = nested.toBuilder();
		    }

		    nested = (NestedMessage) reader.readMessage(NestedMessage.PARSER, extensionRegistry);
		    if (nestedBuilder != null) {
			nestedBuilder.mergeFrom(nested);
			nested = nestedBuilder.buildPartial();
		    }

		    bitField0 |= 2;
		    break;
		default:
		    // A false return from parseUnknownField ends the loop just as tag 0 does. Otherwise
		    // the unrecognised field is kept in unknownFieldsBuilder.
		    if(!this.parseUnknownField(reader, unknownFieldsBuilder, extensionRegistry, tag)) {
			done = true;
		    }
		}
	    }
	} catch (InvalidDataException e) {
	    // Attaches the partly filled message to the exception so callers can inspect whatever was
	    // decoded before the failure.
	    throw e.setUnfinishedMessage(this);
	} catch (IOException e) {
	    throw (new InvalidDataException(e.getMessage())).setUnfinishedMessage(this);
	} finally {
	    // This runs on both success and failure, so even the unfinished message attached to an
	    // exception has an unmodifiable items list and an assigned final unknownFields.
	    if((mutableBits & 2) == 2) {
		items = Collections.unmodifiableList(items);
	    }

		this.unknownFields = unknownFieldsBuilder.build();
	    this.makeImmutable();
	}

    }

    private DataMessage(BuilderBase builder) {
	super(builder);
	this.memoizedIsInitialized = -1;
	this.memoizedSize = -1;
	// The field values themselves come through the superclass and the builder; only the unknown
	// fields are copied here.
	this.unknownFields = builder.getUnknownFields();
    }

    private DataMessage(boolean noInit) {
	this.memoizedIsInitialized = -1;
	this.memoizedSize = -1;
	this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static DataMessage getDefaultInstance() {
	return DEFAULT_INSTANCE;
    }

    @Override
    public DataMessage getDefaultInstanceForType() {
	return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
	return this.unknownFields;
    }

    public static final Descriptor getDescriptor() {
	return ResourceRegistry.getSlotPsi();
    }

    @Override
    public ElementDescriptor getFieldAccessorTable() {
	return ResourceRegistry.getSlotVav().assignFields(DataMessage.class, DataMessageBuilder.class);
    }

    @Override
    public MessageParser2 getParserForType() {
	return PARSER;
    }

    @Override
    public boolean hasName() {
	return (bitField0 & 1) == 1;
    }

    @Override
    public String getName() {
	Object value = name;
	if(value instanceof String) {
	    return (String)value;
	} else {
	    ByteString bytes = (ByteString)value;
	    String text = bytes.toStringUtf8();
	    if(bytes.isValidUtf8()) {
		name = text;
	    }

	    return text;
	}
    }

    @Override
    public ByteString getNameBytes() {
	Object value = name;
	if(value instanceof String) {
	    ByteString bytes = ByteString.copyFromUtf8((String)value);
	    name = bytes;
	    return bytes;
	} else {
	    return (ByteString)value;
	}
    }

    @Override
    public List<ItemMessage> getItemsList() {
	return items;
    }

    @Override
    public List<? extends ItemOrBuilder> getItemsOrBuilderList() {
	return items;
    }

    @Override
    public int getItemsCount() {
	return items.size();
    }

    @Override
    public ItemMessage getItems(int index) {
	return items.get(index);
    }

    @Override
    public ItemOrBuilder getItemsOrBuilder(int index) {
	return items.get(index);
    }

    @Override
    public boolean hasNested() {
	return (bitField0 & 2) == 2;
    }

    @Override
    public NestedMessage getNested() {
	return nested;
    }

    @Override
    public NestedOrBuilder getNestedOrBuilder() {
	return nested;
    }

    private void initFields() {
	name = "";
	items = Collections.emptyList();
	nested = NestedMessage.getDefaultInstance();
    }

    @Override
    public final boolean isInitialized() {
	byte state = memoizedIsInitialized;
	if(state == 1) {
	    return true;
	} else if(state == 0) {
	    return false;
	} else {
	    for(int index = 0; index < getItemsCount(); ++index) {
		if(!getItems(index).isInitialized()) {
		    memoizedIsInitialized = 0;
		    return false;
		}
	    }

	    if(hasNested() && !getNested().isInitialized()) {
		memoizedIsInitialized = 0;
		return false;
	    } else {
		memoizedIsInitialized = 1;
		return true;
	    }
	}
    }

    @Override
    public void writeTo(CodedWriter2 writer) throws IOException {
	// Fills memoizedSize before writing. Field order here matches getSerializedSize: name, items,
	// nested, then unknown fields.
	getSerializedSize();
	if((bitField0 & 1) == 1) {
	    writer.writeBytes(NAME_FIELD_NUMBER, getNameBytes());
	}

	for(int index = 0; index < items.size(); ++index) {
	    writer.writeMessage(ITEMS_FIELD_NUMBER, items.get(index));
	}

	if((bitField0 & 2) == 2) {
	    writer.writeMessage(NESTED_FIELD_NUMBER, nested);
	}

	this.getUnknownFields().writeTo(writer);
    }

    @Override
    public int getSerializedSize() {
	// -1 means not yet computed. The sum covers only the present fields plus the unknown fields,
	// and it is stored for later calls.
	int size = memoizedSize;
	if(size != -1) {
	    return size;
	} else {
	    int total = 0;
	    if((bitField0 & 1) == 1) {
		total += CodedWriter2.computeBytesSize(NAME_FIELD_NUMBER, getNameBytes());
	    }

	    for(int index = 0; index < items.size(); ++index) {
		total += CodedWriter2.computeMessageSize(ITEMS_FIELD_NUMBER, items.get(index));
	    }

	    if((bitField0 & 2) == 2) {
		total += CodedWriter2.computeMessageSize(NESTED_FIELD_NUMBER, nested);
	    }

	    total += this.getUnknownFields().getSerializedSize();
	    memoizedSize = total;
	    return total;
	}
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
	return super.writeReplace();
    }

    public static DataMessage parseFrom(ByteString data) throws InvalidDataException {
	return (DataMessage) PARSER.parseFrom(data);
    }

    public static DataMessage parseFrom(ByteString data, ExtensionRegistry extensionRegistry) throws InvalidDataException {
	return (DataMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static DataMessage parseFrom(byte[] data) throws InvalidDataException {
	return (DataMessage) PARSER.parseFrom(data);
    }

    public static DataMessage parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws InvalidDataException {
	return (DataMessage) PARSER.parseFrom(data, extensionRegistry);
    }

    public static DataMessage parseFrom(InputStream input) throws IOException {
	return (DataMessage) PARSER.parseFrom(input);
    }

    public static DataMessage parseFrom(InputStream input, ExtensionRegistry extensionRegistry) throws IOException {
	return (DataMessage) PARSER.parseFrom(input, extensionRegistry);
    }

    public static DataMessage parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry) throws IOException {
	return (DataMessage) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static DataMessage parseDelimitedFrom(InputStream input) throws IOException {
	return (DataMessage) PARSER.parseDelimitedFrom(input);
    }

    public static DataMessage parseFrom(CodedReader2 reader) throws IOException {
	return (DataMessage) PARSER.parseFrom(reader);
    }

    public static DataMessage parseFrom(CodedReader2 reader, ExtensionRegistry extensionRegistry) throws IOException {
	return (DataMessage) PARSER.parseFrom(reader, extensionRegistry);
    }

    public static DataMessageBuilder newBuilder() {
	return DataMessageBuilder.create();
    }

    @Override
    public DataMessageBuilder newBuilderForType() {
	return newBuilder();
    }

    public static DataMessageBuilder newBuilder(DataMessage prototype) {
	return newBuilder().mergeFrom(prototype);
    }

    @Override
    public DataMessageBuilder toBuilder() {
	return newBuilder(this);
    }

    @Override
    public DataMessageBuilder newBuilderForType(BuilderParent parent) {
	return new DataMessageBuilder(parent, null);
    }

    static {
	// Runs after DEFAULT_INSTANCE and PARSER exist, giving the shared default instance its empty
	// field values.
	DEFAULT_INSTANCE.initFields();
    }

    /**
     * Public entry points that carry a marker argument and delegate to the private constructors,
     * so code outside this class can construct instances.
     */
    public DataMessage(CodedReader2 reader, ExtensionRegistry extensionRegistry, ConstructorMarker marker) throws InvalidDataException {
	this(reader, extensionRegistry);
    }

    public DataMessage(BuilderBase builder, ConstructorMarker marker) {
	this(builder);
    }

    /**
     * Raw field access for builder code. These setters bypass the presence bits and the memoized
     * size and initialized state, so callers must keep bitField0 in step themselves.
     */
    public static Object getNameRaw(DataMessage message) {
	return message.name;
    }

    public static Object setName(DataMessage message, Object value) {
	return message.name = value;
    }

    public static List getItemsList(DataMessage message) {
	return message.items;
    }

    public static List setItemsList(DataMessage message, List value) {
	return message.items = value;
    }

    /**
     * Replaces the whole presence mask rather than or-ing in a bit, for example 3 marks both name
     * and nested as present.
     */
    public static int setBitField0(DataMessage message, int value) {
	return message.bitField0 = value;
    }

    public static NestedMessage setNested(DataMessage message, NestedMessage value) {
	return message.nested = value;
    }

}
