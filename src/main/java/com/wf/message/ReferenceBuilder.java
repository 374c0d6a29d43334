/*
 * Builder for Reference with no fields of its own; buildPartial wraps the builder in a new
 * Reference and calls onBuilt.
 */
package com.wf.message;

public final class ReferenceBuilder extends BuilderBase {

    private ReferenceBuilder() {
    }

    ReferenceBuilder(BuilderParent parent) {
        super(parent);
    }

    static ReferenceBuilder create() {
        return new ReferenceBuilder();
    }

    @Override
    public Reference getDefaultInstanceForType() {
        return Reference.getDefaultInstance();
    }

    @Override
    public Reference buildPartial() {
        Reference result = new Reference(this);
        onBuilt();
        return result;
    }

    /**
     * Narrows the superclass merge result to ReferenceBuilder so calls can chain on this type.
     */
    @Override
    public ReferenceBuilder mergeFrom(MessageType other) {
        return (ReferenceBuilder) super.mergeFrom(other);
    }
}
