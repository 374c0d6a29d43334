package com.wf.message;

public final class MessageBuilder3 extends BuilderBase {

    private MessageBuilder3() {
    }

    MessageBuilder3(BuilderParent parent) {
        super(parent);
    }

    static MessageBuilder3 create() {
        return new MessageBuilder3();
    }

    @Override
    public Item getDefaultInstanceForType() {
        return Item.getDefaultInstance();
    }

    @Override
    public Item build() {
        return buildPartial();
    }

    @Override
    public Item buildPartial() {
        Item result = new Item(this);
        onBuilt();
        return result;
    }

    @Override
    public MessageBuilder3 clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public MessageBuilder3 mergeFrom(MessageType other) {
        if (other instanceof Item) {
            return mergeFrom((Item) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public MessageBuilder3 mergeFrom(Item other) {
        if (other != Item.getDefaultInstance()) {
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }
}
