package com.wf.message;

public final class ElementBuilder extends BuilderBase {

    private ElementBuilder() {
    }

    ElementBuilder(BuilderParent parent) {
        super(parent);
    }

    static ElementBuilder create() {
        return new ElementBuilder();
    }

    @Override
    public ElementRef getDefaultInstanceForType() {
        return ElementRef.getDefaultInstance();
    }

    @Override
    public ElementRef build() {
        return buildPartial();
    }

    @Override
    public ElementRef buildPartial() {
        ElementRef result = new ElementRef(this);
        onBuilt();
        return result;
    }

    @Override
    public ElementBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public ElementBuilder mergeFrom(MessageType other) {
        if (other instanceof ElementRef) {
            return mergeFrom((ElementRef) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ElementBuilder mergeFrom(ElementRef other) {
        if (other != ElementRef.getDefaultInstance()) {
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }
}
