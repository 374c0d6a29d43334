/*
 * Pairs a type descriptor with an array of field names, storing both references as given.
 */
package com.wf.schema;

public final class AccessorTable {
    private final TypeDescriptor descriptor;
    private final String[] fieldNames;

    public AccessorTable(TypeDescriptor descriptor, String[] fieldNames) {
        this.descriptor = descriptor;
        this.fieldNames = fieldNames;
    }
}
