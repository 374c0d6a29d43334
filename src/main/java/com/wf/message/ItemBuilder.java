/*
 * Builder for Item. buildPartial constructs an Item from this builder's state and then calls
 * onBuilt; the default instance comes from Item.
 */
package com.wf.message;

public final class ItemBuilder extends BuilderBase {

    private ItemBuilder() {
    }

    ItemBuilder(BuilderParent parent) {
        super(parent);
    }

    static ItemBuilder create() {
        return new ItemBuilder();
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
