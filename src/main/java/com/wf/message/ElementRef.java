package com.wf.message;

import java.io.IOException;

public final class ElementRef extends AbstractMessage2 implements MessageType, ElementOrBuilder {
    private static final ElementRef DEFAULT_INSTANCE = new ElementRef();
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new ElementRef(input, extensionRegistry);
        }
    };

    private final UnknownFieldSet unknownFields;

    private ElementRef() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    ElementRef(BuilderBase builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private ElementRef(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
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

    public static ElementRef getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public ElementRef getDefaultInstanceForType() {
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
    public ElementBuilder newBuilder() {
        return toBuilder();
    }

    @Override
    public ElementBuilder getBuilder() {
        return newBuilderForType();
    }

    @Override
    public ElementBuilder newBuilderForType() {
        return ElementBuilder.create();
    }

    @Override
    public ElementBuilder toBuilder() {
        return ElementBuilder.create().mergeFrom(this);
    }

    @Override
    public ElementBuilder newBuilderForType(BuilderParent parent) {
        return new ElementBuilder(parent);
    }
}
