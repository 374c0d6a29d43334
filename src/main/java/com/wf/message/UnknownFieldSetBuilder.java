/*
 * Collects unknown fields into the protobuf library's builder and wraps the result as an
 * UnknownFieldSet when build is called.
 */
package com.wf.message;

import java.io.IOException;

public final class UnknownFieldSetBuilder implements FieldTableBuilder {
    private final com.google.protobuf.UnknownFieldSet.Builder builder =
            com.google.protobuf.UnknownFieldSet.newBuilder();

    @Override
    public UnknownFieldSet build() {
        return new UnknownFieldSet(builder.build());
    }

    @Override
    public boolean mergeFieldFrom(int tag, CodedReader2 input) throws IOException {
        // Returns the library's answer; a false result makes TrackRecord's parse loop stop.
        return builder.mergeFieldFrom(tag, input.input);
    }

    @Override
    public UnknownFieldSetBuilder mergeFrom(FieldTable other) {
        // Accepts any FieldTable but casts it to UnknownFieldSet, so any other implementation
        // throws ClassCastException.
        builder.mergeFrom(((UnknownFieldSet) other).fields);
        return this;
    }
}
