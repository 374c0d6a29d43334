/*
 * Message type with no fields of its own, built from a ReferenceBuilder or parsed from a
 * CodedReader2 through PARSER, with the superclass doing the stream reading. A single default
 * instance stands for the empty value. newBuilder(prototype) gives a fresh builder preloaded from
 * an existing message, while the two newBuilderForType variants give an empty parentless builder
 * or one attached to the given parent.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;

public final class Reference extends UnknownFieldsMessage implements MessageType, ReferenceOrBuilder {
    private static final Reference DEFAULT_INSTANCE = new Reference();
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new Reference(input, extensionRegistry);
        }
    };

    private Reference() {
    }

    Reference(BuilderBase builder) {
        super(builder);
    }

    private Reference(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        super(input, extensionRegistry);
    }

    public static Reference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReferenceBuilder newBuilder(Reference prototype) {
        return ReferenceBuilder.create().mergeFrom(prototype);
    }

    @Override
    public Reference getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    @Override
    public ReferenceBuilder newBuilderForType() {
        return ReferenceBuilder.create();
    }

    @Override
    public ReferenceBuilder newBuilderForType(BuilderParent parent) {
        return new ReferenceBuilder(parent);
    }
}
