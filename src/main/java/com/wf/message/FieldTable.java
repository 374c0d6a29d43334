/*
 * Serializable field set; the static factories return UnknownFieldSet's default instance and
 * builder.
 */
package com.wf.message;

import java.io.IOException;

public interface FieldTable {

    static FieldTable getDefaultInstance() {
        return UnknownFieldSet.getDefaultInstance();
    }

    static FieldTableBuilder newBuilder() {
        return UnknownFieldSet.newBuilder();
    }

    void writeTo(CodedWriter2 output) throws IOException;

    int getSerializedSize();
}
