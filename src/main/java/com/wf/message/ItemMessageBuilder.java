/*
 * Builder for ItemMessage. buildPartial wraps this builder in a new ItemMessage and then calls
 * onBuilt, so the message is created before the builder is told it was built.
 */
package com.wf.message;

public final class ItemMessageBuilder extends BuilderBase {

    private ItemMessageBuilder() {
    }

    ItemMessageBuilder(BuilderParent parent) {
        super(parent);
    }

    static ItemMessageBuilder create() {
        return new ItemMessageBuilder();
    }

    @Override
    public ItemMessage getDefaultInstanceForType() {
        return ItemMessage.getDefaultInstance();
    }

    @Override
    public ItemMessage buildPartial() {
        ItemMessage result = new ItemMessage(this);
        onBuilt();
        return result;
    }
}
