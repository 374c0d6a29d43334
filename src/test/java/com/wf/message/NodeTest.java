/*
 * Checks Node's default behaviour when only build and merge are supplied. Its state defaults to
 * DEFAULT, withState and reset return the same node, and copy is unsupported. readField copies one
 * field from input to output.
 */
package com.wf.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class NodeTest {

    @Test
    public void nodeKeepsStateUntilResetAndCopiesSkippedFields() throws Exception {
        Node node = new Node() {
            @Override
            public Result build() {
                return new Result();
            }

            @Override
            public Node merge(Result from) {
                return this;
            }
        };
        assertEquals(State.DEFAULT, node.getState());
        assertSame(node, node.withState(State.EMPTY));
        assertEquals(State.EMPTY, node.getState());
        assertSame(node, node.reset());
        assertEquals(State.DEFAULT, node.getState());
        assertThrows(UnsupportedOperationException.class, node::copy);

        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(copied);
        CodedReader2 input = Wire.reader2(new byte[] {8, 1, 16, 2});
        // The first tag read is 8 (field 1, varint). readField copies that tag and its value to
        // the writer and leaves the reader at the next tag, 16.
        assertTrue(node.readField(input, new CodedWriter2(out), new Flags(), input.readTag()));
        // CodedOutputStream buffers its output, so it must be flushed before the byte array holds
        // anything.
        out.flush();
        assertArrayEquals(new byte[] {8, 1}, copied.toByteArray());
        assertEquals(16, input.readTag());
    }
}
