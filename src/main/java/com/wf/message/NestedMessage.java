package com.wf.message;

import java.io.IOException;

public final class NestedMessage extends AbstractMessage2 implements MessageType, NestedOrBuilder {
    private static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new NestedMessage(input, extensionRegistry);
        }
    };

    private final UnknownFieldSet unknownFields;

    private NestedMessage() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    NestedMessage(BuilderBase builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private NestedMessage(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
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

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public NestedMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public void writeTo(CodedWriter2 output) throws IOException {
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return unknownFields.getSerializedSize();
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    @Override
    public NestedMessageBuilder newBuilder() {
        return toBuilder();
    }

    @Override
    public NestedMessageBuilder getBuilder() {
        return newBuilderForType();
    }

    @Override
    public NestedMessageBuilder newBuilderForType() {
        return NestedMessageBuilder.create();
    }

    @Override
    public NestedMessageBuilder toBuilder() {
        return NestedMessageBuilder.create().mergeFrom(this);
    }

    @Override
    public NestedMessageBuilder newBuilderForType(BuilderParent parent) {
        return new NestedMessageBuilder(parent);
    }
}
