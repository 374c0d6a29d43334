/*
 * Message base that keeps every parsed field as unknown data. mergeFrom reads tags until the input
 * ends or a tag is rejected. The size and write methods rebuild the stored set from its builder on
 * each call.
 */
package com.wf.message;

import java.io.IOException;

public abstract class BaseMessage {
    /**
     * Null until the first field is parsed; parseUnknownField then creates an
     * UnknownFieldSetBuilder here on demand.
     */
    protected Object unknownFieldData;
    protected int cachedSize = -1;

    public BaseMessage mergeFrom(CodedReader in) throws IOException {
        while (true) {
            int tag = in.readTag();
            // Tag 0 means the input, or the current pushed limit, has ended; a false from
            // parseUnknownField also stops the loop.
            if (tag == 0 || !parseUnknownField(in, tag)) {
                return this;
            }
        }
    }

    public int getSerializedSize() {
        return unknownFieldData == null ? 0 : ((UnknownFieldSetBuilder) unknownFieldData).build().getSerializedSize();
    }

    public void writeTo(CodedWriter out) throws IOException {
        if (unknownFieldData != null) {
            ((UnknownFieldSetBuilder) unknownFieldData).build().writeTo(out);
        }
    }

    protected boolean parseUnknownField(CodedReader in, int tag) throws IOException {
        if (unknownFieldData == null) {
            unknownFieldData = UnknownFieldSet.newBuilder();
        }
        return ((UnknownFieldSetBuilder) unknownFieldData).mergeFieldFrom(tag, in);
    }
}
