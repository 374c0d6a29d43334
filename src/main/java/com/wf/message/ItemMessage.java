package com.wf.message;

import java.io.IOException;

public final class ItemMessage extends AbstractMessage2 implements ItemOrBuilder {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new ItemMessage(input, extensionRegistry);
        }
    };

    private final UnknownFieldSet unknownFields;

    private ItemMessage() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private ItemMessage(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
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

    @Override
    public ItemMessage getDefaultInstanceForType() {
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

    // No builder of ItemMessage exists; nothing builds one.
    @Override
    public Object newBuilderForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object toBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object newBuilderForType(BuilderParent parent) {
        throw new UnsupportedOperationException();
    }
}
