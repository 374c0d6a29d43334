/*
 * Builder for NestedMessage that carries no fields of its own; buildPartial wraps the builder in a
 * fresh NestedMessage and calls onBuilt.
 */
package com.wf.message;

public final class NestedMessageBuilder extends BuilderBase {

    private NestedMessageBuilder() {
    }

    NestedMessageBuilder(BuilderParent parent) {
        super(parent);
    }

    static NestedMessageBuilder create() {
        return new NestedMessageBuilder();
    }

    @Override
    public NestedMessage getDefaultInstanceForType() {
        return NestedMessage.getDefaultInstance();
    }

    @Override
    public NestedMessage buildPartial() {
        // Each call makes a new message; nothing is cached between builds.
        NestedMessage result = new NestedMessage(this);
        onBuilt();
        return result;
    }
}
