/*
 * Message base class that stores every field in a MessageAccessor and looks fields up by the
 * descriptor's index. Parsing hands the accessor and the default instance to
 * MessageBase.parseFromStream, so decoded values land directly in this message. Each
 * descriptor-based read first checks that the field belongs to this message type and only then
 * indexes the accessor.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;

/**
 * Class implements common functionality of {@link MessageLite}
 *
 */
public abstract class AbstractMessage
        extends MessageBase
        implements MessageLite {
    /**
     * Holds all field values; each field method uses FieldDescriptor.index as the slot, so those
     * indices must come from this message type.
     */
    private final MessageAccessor accessor;

    public AbstractMessage() {
        accessor = MessageAccessor.create();
    }

    /**
     * @param source message descriptor
     */
    public AbstractMessage(AccessorSource source) {
        accessor = AccessorSource.of(source);
    }

    @Override
    public boolean parseFrom(CodedReader2 input,
                             CodedWriter2 unknownFields,
                             ExtensionRegistry extensionRegistry,
                             int tag)
            throws IOException {
        // The boolean result is passed through unchanged from parseFromStream.
        return MessageBase.parseFromStream(accessor, getDefaultInstanceForType(),
                input, unknownFields, extensionRegistry, tag);
    }

    /**
     * Returns the accessor backing the given message.
     *
     * @param message message
     * @return message accessor
     */
    public static MessageAccessor getAccessor(AbstractMessage message) {
        return message.accessor;
    }

    public int getSerializedSize() {
        return accessor.serializedSize();
    }

    /**
     * Ensures the field belongs to this message type.
     *
     * @param field field to check
     */
    private void checkType(FieldDescriptor field) {
        // Identity test: the field's containing type must be the very same object as this type's
        // default instance, or an IllegalArgumentException is thrown.
        if (field.getContainingType() != getDefaultInstanceForType()) {
            throw new IllegalArgumentException(StringDecoder2.decodeText(""));
        }
    }

    @Override
    public final int fieldNumber(FieldDescriptor field) {
        checkType(field);
        // The result is the accessor's sizeOf for the field's slot, not a number read from the
        // descriptor.
        return accessor.sizeOf(field.index);
    }

    @Override
    public final Object getField(FieldDescriptor field) {
        checkType(field);

        Object value = accessor.getValue(field.index);
        // A null slot means the field is unset, so the descriptor's defaultValue is returned; a
        // stored value is passed through field.wrap.
        return (value == null)
                ? field.defaultValue
                : field.wrap(value);
    }

    @Override
    public final Object getRepeatedField(FieldDescriptor field, int index) {
        checkType(field);
        // Repeated elements go through field.unwrap, while getField uses wrap.
        return field.unwrap(accessor.getRepeatedValue(field.index, index));
    }

    public boolean isInitializedFlag() {
        return accessor.isInitialized();
    }

    @Override
    public void clear() {
        accessor.clear();
    }

    @Override
    public final boolean hasField(FieldDescriptor field) {
        checkType(field);
        return accessor.hasValue(field.index);
    }

    public int getRepeatedCount() {
        return accessor.repeatedCount();
    }

    public MessageSelector newBuilderSelector() {
        // Builder and reader selectors differ only in the boolean flag, true here and false below.
        return new MessageSelector(this, true, null);
    }

    public MessageSelector newReaderSelector() {
        return new MessageSelector(this, false, null);
    }
}
