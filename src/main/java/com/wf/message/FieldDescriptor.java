/*
 * Describes one field: its index, its default value and the type that contains it.
 */
package com.wf.message;

public class FieldDescriptor {
    public final int index;
    public final Object defaultValue;
    private final Object containingType;

    public FieldDescriptor(Object containingType, int index, Object defaultValue) {
        this.containingType = containingType;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    public Object getContainingType() {
        return containingType;
    }

    /**
     * wrap and unwrap both return their argument unchanged, so stored and exposed values are
     * identical.
     */
    public Object wrap(Object value) {
        return value;
    }

    public Object unwrap(Object value) {
        return value;
    }
}
