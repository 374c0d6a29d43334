/*
 * Schema file whose list of message types grows on demand. buildFrom creates a fresh file and
 * hands it straight to the assigner.
 */
package com.wf.schema;

import java.util.List;

public final class SchemaFile {
    /**
     * Reading any index creates descriptors up to that index, as described in
     * TypeDescriptor.newList.
     */
    private final List<TypeDescriptor> messageTypes = TypeDescriptor.newList();

    private SchemaFile() {
    }

    /**
     * The file passed on is always new and empty.
     */
    public static void buildFrom(String[] descriptorData, SchemaFile[] dependencies, SchemaAssigner assigner) {
        assigner.assignDescriptors(new SchemaFile());
    }

    public List<TypeDescriptor> getMessageTypes() {
        return messageTypes;
    }
}
