/*
 * Builder whose buildPartial produces ElementRef messages; create makes one with no parent.
 */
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

    /**
     * The message is constructed from this builder before onBuilt() is called.
     */
    @Override
    public ElementRef buildPartial() {
        ElementRef result = new ElementRef(this);
        onBuilt();
        return result;
    }
}
