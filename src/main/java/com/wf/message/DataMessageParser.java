/*
 * Parser whose parsePartialFrom builds a DataMessage directly from the reader through
 * DataMessage's parsing constructor, passing the extension registry on.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;

public final class DataMessageParser extends MessageParser2 {

    @Override
    public DataMessage parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry)
            throws InvalidDataException {
        return new DataMessage(input, extensionRegistry, null);
    }
}
