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
    public NestedMessage build() {
        return buildPartial();
    }

    @Override
    public NestedMessage buildPartial() {
        NestedMessage result = new NestedMessage(this);
        onBuilt();
        return result;
    }

    @Override
    public NestedMessageBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public NestedMessageBuilder mergeFrom(MessageType other) {
        if (other instanceof NestedMessage) {
            return mergeFrom((NestedMessage) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public NestedMessageBuilder mergeFrom(NestedMessage other) {
        if (other != NestedMessage.getDefaultInstance()) {
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }
}
