/*
 * Adds BaseMessage and string support on top of CodedWriter2.
 */
package com.wf.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;

public class CodedWriter extends CodedWriter2 {

    public CodedWriter(CodedOutputStream output) {
        super(output);
    }

    /**
     * Size is tag plus varint length plus body; e.g. field 1 with a 3-byte body takes 1 + 1 + 3 =
     * 5 bytes.
     */
    public static int computeMessageSize(int field, BaseMessage value) {
        return computeLengthDelimitedSize(field, value.getSerializedSize());
    }

    public static int computeStringSize(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    /**
     * Writes the tag with the length-delimited wire type, then the length prefix, then the body.
     * getSerializedSize must equal what writeTo emits, or readers will misplace the following
     * fields.
     */
    public void writeMessage(int field, BaseMessage value) throws IOException {
        output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    public void writeString(int field, String value) throws IOException {
        output.writeString(field, value);
    }
}
