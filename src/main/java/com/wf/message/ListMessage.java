/*
 * A message holding one repeated field, number 1, of ElementRef messages, alongside the unknown
 * fields. The stream constructor reads tags until the input ends: element tags add to a list it
 * creates, and any other tag goes through parseUnknownField. Its finally block freezes the list
 * and the unknown fields even when reading fails. writeTo and getSerializedSize walk the list in
 * stored order and then the unknown fields. The static getElements and setElements give outside
 * code direct access to the list field.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessage extends UnknownFieldsMessage implements MessageType {
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    public static ListMessageParser PARSER = new ListMessageParser();

    /**
     * This shared empty list stays in place until parsing or setElements replaces it, so an empty
     * message writes only its unknown fields.
     */
    private List elements = Collections.emptyList();

    private ListMessage() {
    }

    /**
     * Only the builder goes up to the parent, so elements stays empty here until setElements is
     * called.
     */
    public ListMessage(BuilderBase builder, ConstructorMarker marker) {
        super(builder);
    }

    // Field 1 is the repeated element list.
    public ListMessage(CodedReader2 input, ExtensionRegistry extensionRegistry, ConstructorMarker marker) throws InvalidDataException {
        // Bit 1 records that elements has already been swapped for a new ArrayList. Without it,
        // the first add would hit the unmodifiable empty list and throw.
        int mutableBits = 0;
        UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                // 10 is field 1 with wire type 2 (1 << 3 | 2), meaning a length-delimited embedded
                // ElementRef.
                case 10:
                    if ((mutableBits & 1) != 1) {
                        elements = new ArrayList();
                        mutableBits |= 1;
                    }
                    elements.add(input.readMessage(ElementRef.PARSER, extensionRegistry));
                    break;
                // An unrecognised tag is handed to parseUnknownField, and a false result ends the
                // loop just as tag 0 does.
                default:
                    if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidDataException e) {
            // The part of the message read so far is attached to the exception, so the caller can
            // inspect it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if ((mutableBits & 1) == 1) {
                elements = Collections.unmodifiableList(elements);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeImmutable();
        }
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ListMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedWriter2 writer) throws IOException {
        for (Object element : elements) {
            writer.writeMessage(1, (ElementRef) element);
        }
        unknownFields.writeTo(writer);
    }

    @Override
    public int getSerializedSize() {
        // Must count exactly what writeTo writes. It is recomputed on every call, and with an
        // empty list it is just the size of the unknown fields.
        int size = 0;
        for (Object element : elements) {
            size += CodedWriter2.computeMessageSize(1, (ElementRef) element);
        }
        return size + unknownFields.getSerializedSize();
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    @Override
    public ListMessageBuilder newBuilderForType() {
        return ListMessageBuilder.create();
    }

    @Override
    public ListMessageBuilder toBuilder() {
        // A new builder is merged from this message, so changes made to the builder do not touch
        // this instance.
        return ListMessageBuilder.create().mergeFrom(this);
    }

    @Override
    public ListMessageBuilder newBuilderForType(BuilderParent parent) {
        return new ListMessageBuilder(parent, null);
    }

    /**
     * Stores the caller's list reference as given, with no copy or wrapping, so later changes to
     * that list show in this message.
     */
    public static void setElements(ListMessage message, List elements) {
        message.elements = elements;
    }

    public static List getElements(ListMessage message) {
        return message.elements;
    }
}
