/*
 * Parser that builds a PackedIntMessage straight from a CodedReader2 stream, passing the extension
 * registry to its reading constructor.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;

public final class PackedIntParser extends MessageParser2 {

    @Override
    public PackedIntMessage parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry)
            throws InvalidDataException {
        return new PackedIntMessage(input, extensionRegistry, null);
    }
}
