/*
 * Message type with no declared fields; ElementBuilder creates its builders and the superclass
 * constructors handle the contents. A shared default instance and a public parser follow the same
 * pattern as Item and Element.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;

public final class ElementRef extends UnknownFieldsMessage implements MessageType, ElementOrBuilder {
    /**
     * Built by the empty private constructor; returned by both default-instance methods.
     */
    private static final ElementRef DEFAULT_INSTANCE = new ElementRef();
    /**
     * Every parse produces a new ElementRef through the reading constructor.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new ElementRef(input, extensionRegistry);
        }
    };

    private ElementRef() {
    }

    ElementRef(BuilderBase builder) {
        super(builder);
    }

    /**
     * All decoding happens in the superclass constructor.
     */
    private ElementRef(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        super(input, extensionRegistry);
    }

    public static ElementRef getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ElementRef getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    /**
     * Without a parent, the builder comes from ElementBuilder.create; with one, the parent goes to
     * the package constructor.
     */
    @Override
    public ElementBuilder newBuilderForType() {
        return ElementBuilder.create();
    }

    @Override
    public ElementBuilder newBuilderForType(BuilderParent parent) {
        return new ElementBuilder(parent);
    }
}
