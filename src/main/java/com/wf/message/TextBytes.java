package com.wf.message;

public abstract class TextBytes extends ByteString {

    TextBytes(com.google.protobuf.ByteString bytes) {
        super(bytes);
    }

    public static TextBytes fromString(String s) {
        return wrap(com.google.protobuf.ByteString.copyFromUtf8(s));
    }

    public String getText() {
        return toStringUtf8();
    }
}
