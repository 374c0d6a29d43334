/*
 * Wrapper over the protobuf CodedOutputStream. The static compute methods give a field's encoded
 * byte count, and the write methods emit it. Messages are written length-delimited, so
 * computeMessageSize gives the same count that writeMessage writes, provided getSerializedSize
 * matches writeTo.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;

public class CodedWriter2 {
    final CodedOutputStream output;

    public CodedWriter2(CodedOutputStream output) {
        this.output = output;
    }

    /**
     * A String is UTF-8 encoded into a new ByteString; any other object must already be a
     * ByteString, or the cast throws ClassCastException.
     */
    static ByteString bytesOf(Object text) {
        return text instanceof String ? ByteString.copyFromUtf8((String) text) : (ByteString) text;
    }

    public static int computeBytesSize(int field, ByteString value) {
        return CodedOutputStream.computeBytesSize(field, value);
    }

    public static int computeMessageSize(int field, AbstractMessage2 message) {
        return computeLengthDelimitedSize(field, message.getSerializedSize());
    }

    /**
     * E.g. field 2 with a 200-byte body: a 1-byte tag, a 2-byte length varint because 200 is at
     * least 128, and the body, for 203 in total.
     */
    static int computeLengthDelimitedSize(int field, int length) {
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(length) + length;
    }

    public static int computeInt32Size(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    public static int computeDoubleSize(int field, double value) {
        return CodedOutputStream.computeDoubleSize(field, value);
    }

    /**
     * Negative values take 10 bytes, since int32 varints are sign-extended to 64 bits.
     */
    public static int computeInt32SizeNoTag(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    public void writeBytes(int field, ByteString value) throws IOException {
        output.writeBytes(field, value);
    }

    public void writeInt32(int field, int value) throws IOException {
        output.writeInt32(field, value);
    }

    public void writeInt64(int field, long value) throws IOException {
        output.writeInt64(field, value);
    }

    public void writeBool(int field, boolean value) throws IOException {
        output.writeBool(field, value);
    }

    public void writeDouble(int field, double value) throws IOException {
        output.writeDouble(field, value);
    }

    public void writeMessage(int field, AbstractMessage2 message) throws IOException {
        output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    /**
     * Encodes the value as unsigned 32-bit, so a negative value takes 5 bytes here but 10 through
     * writeInt32NoTag.
     */
    public void writeRawVarint32(int value) throws IOException {
        output.writeUInt32NoTag(value);
    }

    public void writeInt32NoTag(int value) throws IOException {
        output.writeInt32NoTag(value);
    }
}
