/*
 * Pairs a Descriptor with accessor lookups keyed by message and builder class.
 */
package com.wf.message;

public class FieldAccessorTable {
    final Descriptor descriptor;

    public FieldAccessorTable(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Performs no setup and returns this table. The two lookup methods below route through this
     * method, so each returns the same table.
     */
    public FieldAccessorTable ensureFieldAccessorsInitialized(Class messageClass, Class builderClass) {
        return this;
    }

    public FieldAccessorTable getFieldAccessorTable(Class messageClass, Class builderClass) {
        return ensureFieldAccessorsInitialized(messageClass, builderClass);
    }

    public FieldAccessorTable ensureFieldAccessorTable(Class messageClass, Class builderClass) {
        return ensureFieldAccessorsInitialized(messageClass, builderClass);
    }
}
