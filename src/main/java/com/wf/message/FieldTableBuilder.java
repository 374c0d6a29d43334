/*
 * Builds a FieldTable by merging single fields from a reader or whole tables.
 */
package com.wf.message;

import java.io.IOException;

public interface FieldTableBuilder {

    FieldTable build();

    boolean mergeFieldFrom(int tag, CodedReader2 input) throws IOException;

    FieldTableBuilder mergeFrom(FieldTable other);
}
