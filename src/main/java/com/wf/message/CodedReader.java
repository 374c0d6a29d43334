/*
 * Adds string reads and nested BaseMessage reads. A nested read is bounded by its length prefix
 * through a pushed limit, checked to end on tag 0, and then the outer limit is restored.
 */
package com.wf.message;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public class CodedReader extends CodedReader2 {

    public CodedReader(CodedInputStream input) {
        super(input);
    }

    public String readString() throws IOException {
        return input.readString();
    }

    public void readMessage(BaseMessage message) throws IOException {
        int oldLimit = input.pushLimit(input.readRawVarint32());
        message.mergeFrom(this);
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
    }
}
