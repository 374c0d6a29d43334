/*
 * Helpers for tests that move messages through protobuf wire bytes. The of methods run a write
 * against a CodedOutputStream over a byte buffer, reader and reader2 wrap bytes for decoding, and
 * fields parses bytes into an UnknownFieldSet listing each field number and value.
 */
package com.wf.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Wire {

    interface Writes {
        void write(CodedOutputStream out) throws IOException;
    }

    private Wire() {
    }

    static byte[] of(Writes writes) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writes.write(out);
        // CodedOutputStream buffers its writes, so without this flush the returned array could be
        // short or empty.
        out.flush();
        return bytes.toByteArray();
    }

    static byte[] of(AbstractMessage2 message) throws IOException {
        return of(out -> message.writeTo(new CodedWriter2(out)));
    }

    static byte[] of(BaseMessage message) throws IOException {
        return of(out -> message.writeTo(new CodedWriter(out)));
    }

    static CodedReader reader(byte[] data) {
        return new CodedReader(CodedInputStream.newInstance(data));
    }

    static CodedReader2 reader2(byte[] data) {
        return new CodedReader2(CodedInputStream.newInstance(data));
    }

    static com.google.protobuf.UnknownFieldSet fields(byte[] data) throws IOException {
        return com.google.protobuf.UnknownFieldSet.parseFrom(data);
    }
}
