/*
 * Thin wrapper that exposes the protobuf library's UnknownFieldSet through the FieldTable
 * interface. Writing and sizing delegate to the wrapped set, and one shared empty instance backs
 * getDefaultInstance.
 */
package com.wf.message;

import java.io.IOException;

public final class UnknownFieldSet implements FieldTable {
    private static final UnknownFieldSet DEFAULT_INSTANCE =
            new UnknownFieldSet(com.google.protobuf.UnknownFieldSet.getDefaultInstance());

    /**
     * Package-visible so that UnknownFieldSetBuilder.mergeFrom can read the wrapped set directly.
     */
    final com.google.protobuf.UnknownFieldSet fields;

    UnknownFieldSet(com.google.protobuf.UnknownFieldSet fields) {
        this.fields = fields;
    }

    public static UnknownFieldSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFieldSetBuilder newBuilder() {
        return new UnknownFieldSetBuilder();
    }

    @Override
    public void writeTo(CodedWriter2 output) throws IOException {
        // Writes to the library stream held inside the writer.
        fields.writeTo(output.output);
    }

    @Override
    public int getSerializedSize() {
        return fields.getSerializedSize();
    }
}
