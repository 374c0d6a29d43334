/*
 * Builder for Element that carries no fields itself; buildPartial wraps it in a fresh Element and
 * calls onBuilt, and create makes a parentless instance.
 */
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
    public Element buildPartial() {
        Element result = new Element(this);
        onBuilt();
        return result;
    }
}
