/*
 * A message type that declares no fields of its own, so reading a stream and keeping unknown
 * fields are left to UnknownFieldsMessage. A single default instance is shared by
 * getDefaultInstance and getDefaultInstanceForType. PARSER creates instances from a coded stream
 * through the private stream constructor, and newBuilderForType hands out ItemMessageBuilder
 * instances, either free-standing or tied to a parent.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;

public final class ItemMessage extends UnknownFieldsMessage implements MessageType, ItemOrBuilder {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    /**
     * A public, non-final static field, so any code can replace the parser that getParserForType
     * returns.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new ItemMessage(input, extensionRegistry);
        }
    };

    private ItemMessage() {
    }

    ItemMessage(BuilderBase builder) {
        super(builder);
    }

    /**
     * Passes the stream and registry straight to the UnknownFieldsMessage constructor, which does
     * all of the reading.
     */
    private ItemMessage(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        super(input, extensionRegistry);
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ItemMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    @Override
    public ItemMessageBuilder newBuilderForType() {
        return ItemMessageBuilder.create();
    }

    @Override
    public ItemMessageBuilder newBuilderForType(BuilderParent parent) {
        return new ItemMessageBuilder(parent);
    }
}
