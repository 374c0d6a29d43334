/*
 * Passes a schema file to SlotTables.setBootstrap when descriptors are assigned.
 */
package com.wf.schema;

public final class SchemaAssigner {

    void assignDescriptors(SchemaFile file) {
        SlotTables.setBootstrap(file);
    }
}
