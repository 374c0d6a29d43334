/*
 * Message type with no declared fields; parsing and building go through the superclass
 * constructors. A single default instance and a public parser serve every caller, and ItemBuilder
 * supplies new builders. ElementOption decodes its repeated field 1 through this PARSER.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;

public final class Item extends UnknownFieldsMessage implements MessageType, ItemOrBuilder {
    /**
     * Created by the empty private constructor before PARSER is initialised.
     */
    private static final Item DEFAULT_INSTANCE = new Item();
    /**
     * Every call decodes a new Item; the superclass constructor does the reading.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new Item(input, extensionRegistry);
        }
    };

    private Item() {
    }

    Item(BuilderBase builder) {
        super(builder);
    }

    private Item(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        super(input, extensionRegistry);
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Item getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    /**
     * The version without a parent uses ItemBuilder.create, while the version with a parent passes
     * it to the package constructor.
     */
    @Override
    public ItemBuilder newBuilderForType() {
        return ItemBuilder.create();
    }

    @Override
    public ItemBuilder newBuilderForType(BuilderParent parent) {
        return new ItemBuilder(parent);
    }
}
