package com.wf.message;

import java.io.IOException;

public final class Item extends AbstractMessage2 implements MessageType, ItemOrBuilder {
    private static final Item DEFAULT_INSTANCE = new Item();
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new Item(input, extensionRegistry);
        }
    };

    private final UnknownFieldSet unknownFields;

    private Item() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    Item(BuilderBase builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private Item(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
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

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    @Override
    public Item getDefaultInstanceForType() {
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
    public MessageBuilder3 newBuilder() {
        return toBuilder();
    }

    @Override
    public MessageBuilder3 getBuilder() {
        return newBuilderForType();
    }

    @Override
    public MessageBuilder3 newBuilderForType() {
        return MessageBuilder3.create();
    }

    @Override
    public MessageBuilder3 toBuilder() {
        return MessageBuilder3.create().mergeFrom(this);
    }

    @Override
    public MessageBuilder3 newBuilderForType(BuilderParent parent) {
        return new MessageBuilder3(parent);
    }
}
