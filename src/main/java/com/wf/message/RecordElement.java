package com.wf.message;

public final class RecordElement extends BuilderBase {

    private RecordElement() {
    }

    RecordElement(BuilderParent parent) {
        super(parent);
    }

    static RecordElement create() {
        return new RecordElement();
    }

    @Override
    public Element getDefaultInstanceForType() {
        return Element.getDefaultInstance();
    }

    @Override
    public Element build() {
        return buildPartial();
    }

    @Override
    public Element buildPartial() {
        Element result = new Element(this);
        onBuilt();
        return result;
    }

    @Override
    public RecordElement clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public RecordElement mergeFrom(MessageType other) {
        if (other instanceof Element) {
            return mergeFrom((Element) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public RecordElement mergeFrom(Element other) {
        if (other != Element.getDefaultInstance()) {
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }
}
