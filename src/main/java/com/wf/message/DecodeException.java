/*
 * IOException subclass whose no-argument constructor supplies a decoded message text.
 */
package com.wf.message;

import java.io.IOException;

public final class DecodeException extends IOException {
    private static final long VERSION = -6947486886997889499L;

    public DecodeException() {
        super(CodedReader2.decodeText(""));
    }
}
