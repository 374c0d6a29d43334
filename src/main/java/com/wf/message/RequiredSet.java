/*
 * Holds a single Reference value either as a built message or through a ReferenceBuilder opened on
 * demand. Reads prefer the builder when one exists, and writes replace or merge the value, then
 * mark the parent dirty once until the next build.
 */
package com.wf.message;

public class RequiredSet {
    private BuilderParent parent;
    private Reference message;
    private ReferenceBuilder builder;
    private boolean isClean;

    public RequiredSet(Reference message, BuilderParent parent, boolean isClean) {
        this.message = message;
        this.parent = parent;
        this.isClean = isClean;
    }

    public Object getMessage() {
        return builder == null ? message : builder.buildPartial();
    }

    public Object build() {
        isClean = true;
        return getMessage();
    }

    public Object getBuilder() {
        if (builder == null) {
            builder = Reference.newBuilder(message);
        }
        return builder;
    }

    public Object getMessageOrBuilder() {
        return builder == null ? message : builder;
    }

    public RequiredSet setValue(Reference value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message = value;
        builder = null;
        onChanged();
        return this;
    }

    public RequiredSet mergeValue(Reference value) {
        // With no builder open and the value still the shared default (an identity check), the new
        // value is adopted as is; otherwise it is merged into a builder made from the current
        // message.
        if (builder == null && message == Reference.getDefaultInstance()) {
            message = value;
        } else {
            ((ReferenceBuilder) getBuilder()).mergeFrom(value);
        }
        onChanged();
        return this;
    }

    public RequiredSet clear() {
        message = Reference.getDefaultInstance();
        builder = null;
        onChanged();
        return this;
    }

    private void onChanged() {
        if (isClean && parent != null) {
            parent.markDirty();
            isClean = false;
        }
    }
}
