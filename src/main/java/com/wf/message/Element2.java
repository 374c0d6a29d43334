/*
 * Holds a fixed ElementKind and an optional ElementOption. withOption gives copy-on-write changes:
 * it clones the object and sets the option on the copy only.
 */
package com.wf.message;

public class Element2 implements Cloneable {

    /**
     * Set once at construction; clones share the same kind.
     */
    private final ElementKind kind;

    private ElementOption option;

    public Element2(ElementKind kind) {
        this.kind = kind;
    }

    public ElementKind kind() {
        return kind;
    }

    public String getLocation() {
        return null;
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same ElementOption
     * reference. The class implements Cloneable, so the catch block cannot be reached.
     */
    @Override
    public Element2 clone() {
        try {
            return (Element2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Element2 copy() {
        return clone();
    }

    /**
     * The receiver is left untouched; only the returned copy carries the new option.
     */
    public Element2 withOption(ElementOption option) {
        Element2 copy = copy();
        copy.option = option;
        return copy;
    }
}
