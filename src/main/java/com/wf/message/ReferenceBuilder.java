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
    public Reference build() {
        return buildPartial();
    }

    @Override
    public Reference buildPartial() {
        Reference result = new Reference(this);
        onBuilt();
        return result;
    }

    @Override
    public ReferenceBuilder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public ReferenceBuilder mergeFrom(MessageType other) {
        if (other instanceof Reference) {
            return mergeFrom((Reference) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public ReferenceBuilder mergeFrom(Reference other) {
        if (other != Reference.getDefaultInstance()) {
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }
}
