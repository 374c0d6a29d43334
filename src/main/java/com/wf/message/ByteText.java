package com.wf.message;

public final class ByteText extends TextBytes {

    ByteText(com.google.protobuf.ByteString bytes) {
        super(bytes);
    }

    public static ByteText copyFromUtf8(String s) {
        return wrap(com.google.protobuf.ByteString.copyFromUtf8(s));
    }

    public String toText() {
        return toStringUtf8();
    }

    public boolean isValidText() {
        return isValidUtf8();
    }
}
