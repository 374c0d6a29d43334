package com.wf.message;

import com.google.protobuf.ExtensionRegistry;

public final class ListMessageParser extends AbstractParser {
    @Override
    public ListMessage parsePartialFrom(final CodedReader2 codedReader2, final ExtensionRegistry extensionRegistry) throws InvalidDataException {
        return new ListMessage(codedReader2, extensionRegistry, null);
    }
}
