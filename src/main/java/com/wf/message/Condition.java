package com.wf.message;

public abstract class Condition {
    final com.google.protobuf.ByteString bytes;

    Condition(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    static ByteText wrap(com.google.protobuf.ByteString bytes) {
        return new ByteText(bytes);
    }

    public static Condition copyFromUtf8(String s) {
        return wrap(com.google.protobuf.ByteString.copyFromUtf8(s));
    }

    static Condition of(Object text) {
        return text instanceof String ? copyFromUtf8((String) text) : (Condition) text;
    }

    public String toStringUtf8() {
        return bytes.toStringUtf8();
    }

    public boolean isValidUtf8() {
        return bytes.isValidUtf8();
    }
}
