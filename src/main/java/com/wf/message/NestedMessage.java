/*
 * A message type that declares no fields of its own; reading a stream and keeping unknown fields
 * are done by UnknownFieldsMessage. One default instance is shared by both default getters. PARSER
 * builds instances through the private stream constructor, and newBuilderForType creates
 * NestedMessageBuilder instances, free-standing or tied to a parent.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;

public final class NestedMessage extends UnknownFieldsMessage implements MessageType, NestedOrBuilder {
    private static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();
    /**
     * A public, non-final static field, so the parser that getParserForType returns can be
     * replaced.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new NestedMessage(input, extensionRegistry);
        }
    };

    private NestedMessage() {
    }

    NestedMessage(BuilderBase builder) {
        super(builder);
    }

    private NestedMessage(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        super(input, extensionRegistry);
    }

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public NestedMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    @Override
    public NestedMessageBuilder newBuilderForType() {
        return NestedMessageBuilder.create();
    }

    @Override
    public NestedMessageBuilder toBuilder() {
        // Narrows the inherited result by cast, so a ClassCastException follows if the inherited
        // toBuilder returns a builder of another type.
        return (NestedMessageBuilder) super.toBuilder();
    }

    @Override
    public NestedMessageBuilder newBuilderForType(BuilderParent parent) {
        return new NestedMessageBuilder(parent);
    }
}
