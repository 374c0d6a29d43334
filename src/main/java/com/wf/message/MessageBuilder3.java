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
    public Item buildPartial() {
        Item result = new Item(this);
        onBuilt();
        return result;
    }
}
