/*
 * Merges a byte array into an existing BaseMessage and requires that the input ended cleanly.
 */
package com.wf.message;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class MessageParser {

    private MessageParser() {
    }

    public static BaseMessage mergeFrom(BaseMessage message, byte[] data) throws InvalidMessageException {
        try {
            CodedInputStream input = CodedInputStream.newInstance(data);
            message.mergeFrom(new CodedReader(input));
            // Throws if the last tag read was not 0, for example when parsing stopped at an
            // end-group tag; the message has already been changed by then.
            input.checkLastTagWas(0);
            return message;
        } catch (IOException e) {
            // Only the exception text is kept, and the cause is not attached.
            throw new InvalidMessageException(e.getMessage());
        }
    }
}
