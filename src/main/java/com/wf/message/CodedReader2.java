/*
 * Thin wrapper over the protobuf CodedInputStream that package code reads through; most methods
 * delegate directly. readMessage handles a length-delimited submessage. It pushes a limit equal to
 * the length prefix so the parser stops at the submessage's end, checks that the last tag read was
 * 0, and then pops back to the outer limit.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;

public class CodedReader2 {
    final CodedInputStream input;

    public CodedReader2(CodedInputStream input) {
        this.input = input;
    }

    /**
     * decode and decodeText return their argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public int readTag() throws IOException {
        return input.readTag();
    }

    public ByteString readBytes() throws IOException {
        return input.readBytes();
    }

    public Object readMessage(MessageParser2 parser, ExtensionRegistry registry) throws IOException {
        // E.g. a prefix of 5 makes readTag return 0 after 5 bytes. checkLastTagWas(0) throws
        // InvalidProtocolBufferException if the submessage stopped on any other tag, such as an
        // end-group tag.
        int oldLimit = input.pushLimit(input.readRawVarint32());
        Object message = parser.parsePartialFrom(this, registry);
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        return message;
    }

    public int readInt32() throws IOException {
        return input.readInt32();
    }

    public int readRawVarint32() throws IOException {
        return input.readRawVarint32();
    }

    public int pushLimit(int limit) throws IOException {
        return input.pushLimit(limit);
    }

    public int getBytesUntilLimit() {
        return input.getBytesUntilLimit();
    }

    public void popLimit(int oldLimit) {
        input.popLimit(oldLimit);
    }

    /**
     * Copies the skipped field into the writer's underlying stream; it returns false for an
     * end-group tag and true otherwise.
     */
    public boolean skipField(int tag, CodedWriter2 output) throws IOException {
        return input.skipField(tag, output.output);
    }
}
