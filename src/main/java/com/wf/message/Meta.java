package com.wf.message;

import java.io.IOException;

/**
 * A message with no known fields, so mergeFrom passes every tag to parseUnknownField.
 */
public final class Meta extends BaseMessage {

    @Override
    public Meta mergeFrom(CodedReader input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // The loop stops at the end of the input (tag 0) or when parseUnknownField returns
            // false, and returns this message in both cases.
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
