package com.wf.message;

public final class ItemMessage extends UnknownFieldsMessage implements ItemOrBuilder {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new ItemMessage(input, extensionRegistry);
        }
    };

    private ItemMessage() {
    }

    private ItemMessage(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        super(input, extensionRegistry);
    }

    @Override
    public ItemMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    // No builder of ItemMessage exists; nothing builds one.
    @Override
    public BuilderBase newBuilderForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BuilderBase toBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object newBuilderForType(BuilderParent parent) {
        throw new UnsupportedOperationException();
    }
}
