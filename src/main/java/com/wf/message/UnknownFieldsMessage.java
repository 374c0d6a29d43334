/*
 * Base for messages that carry an unknown-field set alongside whatever the subclass defines. It
 * can be built empty, from a builder, or by parsing. The parsing constructor routes every tag
 * through parseUnknownField and always finishes by storing the collected fields and calling
 * makeImmutable. The builder methods derive from newBuilderForType: one copies this message, the
 * other starts empty.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;

abstract class UnknownFieldsMessage extends AbstractMessage2 {
    UnknownFieldSet unknownFields;

    /**
     * Starts with the shared empty set, so getUnknownFields never returns null for a message built
     * this way.
     */
    UnknownFieldsMessage() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    UnknownFieldsMessage(BuilderBase builder) {
        super(builder);
        // Takes the builder's unknown fields as they are at construction time.
        this.unknownFields = builder.getUnknownFields();
    }

    UnknownFieldsMessage(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            int tag = input.readTag();
            // Stops at tag 0, which marks the end of input, or when parseUnknownField returns
            // false.
            while (tag != 0 && parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                tag = input.readTag();
            }
        } catch (InvalidDataException e) {
            // The partly parsed message is attached to the error before it is rethrown.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            makeImmutable();
        }
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public abstract BuilderBase newBuilderForType();

    /**
     * Copies this message into a fresh builder of the concrete type.
     */
    @Override
    public BuilderBase toBuilder() {
        return newBuilderForType().mergeMessage(this);
    }

    public BuilderBase newBuilder() {
        return toBuilder();
    }

    /**
     * Returns an empty builder, unlike newBuilder, which copies this message.
     */
    public BuilderBase getBuilder() {
        return newBuilderForType();
    }
}
