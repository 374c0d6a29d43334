package com.wf.message;

public abstract class ByteString extends Condition {
    public static final ByteString EMPTY = wrap(com.google.protobuf.ByteString.EMPTY);

    ByteString(com.google.protobuf.ByteString bytes) {
        super(bytes);
    }

    public static ByteString copyFromUtf8(String s) {
        return wrap(com.google.protobuf.ByteString.copyFromUtf8(s));
    }
}
