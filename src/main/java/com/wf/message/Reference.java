package com.wf.message;

import java.io.IOException;

public final class Reference extends AbstractMessage2 implements MessageType, ReferenceOrBuilder {
    private static final Reference DEFAULT_INSTANCE = new Reference();
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new Reference(input, extensionRegistry);
        }
    };

    private final UnknownFieldSet unknownFields;

    private Reference() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    Reference(BuilderBase builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private Reference(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            int tag = input.readTag();
            while (tag != 0 && parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                tag = input.readTag();
            }
        } catch (InvalidDataException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            makeImmutable();
        }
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
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    @Override
    public ReferenceBuilder newBuilder() {
        return toBuilder();
    }

    @Override
    public ReferenceBuilder getBuilder() {
        return newBuilderForType();
    }

    @Override
    public ReferenceBuilder newBuilderForType() {
        return ReferenceBuilder.create();
    }

    @Override
    public ReferenceBuilder toBuilder() {
        return ReferenceBuilder.create().mergeFrom(this);
    }

    @Override
    public ReferenceBuilder newBuilderForType(BuilderParent parent) {
        return new ReferenceBuilder(parent);
    }
}
