/*
 * A base parser in which each overload ends up in the abstract parsePartialFrom. Overloads that
 * take a CodedReader2 call it directly and skip the end check. Those that take a ByteString, a
 * byte array or an InputStream go through parseWhole, which also requires the last tag to be 0.
 * Overloads without a registry pass null. parseDelimitedFrom reads a varint length prefix and then
 * exactly that many bytes before parsing them.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistry;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class MessageParser2 {

    public abstract Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry)
            throws InvalidDataException;

    public Object parse(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        // Same as parseFrom with a reader: no check is made that the input was used up.
        return parsePartialFrom(input, extensionRegistry);
    }

    public Object parseFrom(CodedReader2 input) throws InvalidDataException {
        return parsePartialFrom(input, null);
    }

    public Object parseFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        return parsePartialFrom(input, extensionRegistry);
    }

    public Object parseFrom(ByteString data) throws InvalidDataException {
        return parseFrom(data, null);
    }

    public Object parseFrom(ByteString data, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        return parseWhole(data.newCodedInput(), extensionRegistry);
    }

    public Object parseFrom(byte[] data) throws InvalidDataException {
        return parseFrom(data, null);
    }

    public Object parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        return parseWhole(CodedInputStream.newInstance(data), extensionRegistry);
    }

    public Object parseFrom(InputStream input) throws InvalidDataException {
        return parseFrom(input, null);
    }

    public Object parseFrom(InputStream input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        return parseWhole(CodedInputStream.newInstance(input), extensionRegistry);
    }

    public Object parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(input, null);
    }

    public Object parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry) throws IOException {
        int firstByte = input.read();
        // A stream already at its end returns null rather than throwing, which lets a caller read
        // delimited messages in a loop until it gets null.
        if (firstByte == -1) {
            return null;
        }
        // The byte already read is the start of the varint length. For example, a first byte of 3
        // is below 128, so the length is 3 and three more bytes are read.
        byte[] data = new byte[CodedInputStream.readRawVarint32(firstByte, input)];
        // readFully throws EOFException if the stream ends before the stated length.
        new DataInputStream(input).readFully(data);
        return parseFrom(data, extensionRegistry);
    }

    private Object parseWhole(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        Object message = parsePartialFrom(new CodedReader2(input), extensionRegistry);
        try {
            // Throws if parsing stopped at an end-group tag rather than at the end of the input.
            // The message that was parsed is attached to the new exception.
            input.checkLastTagWas(0);
        } catch (IOException e) {
            throw new InvalidDataException(e.getMessage()).setUnfinishedMessage(message);
        }
        return message;
    }
}
