/*
 * An abstract base for field access by descriptor: subclasses supply the default instance, reading
 * one tagged field from a stream, field number lookup, the get and has accessors, and clear. The
 * static helper parseFromStream passes the tag to the reader's skipField, which copies the field
 * to the unknown-field writer, and returns its result.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;

public abstract class MessageBase {
    /**
     * A public, mutable static flag that defaults to false.
     */
    public static boolean alwaysUseFieldBuilders = false;

    protected static boolean parseFromStream(MessageAccessor accessor, Object defaultInstance, CodedReader2 in,
                                             CodedWriter2 unknownFields, ExtensionRegistry extensionRegistry, int tag)
            throws IOException {
        // Returns whatever skipField reports for this tag. The accessor, default instance and
        // registry are not passed on.
        return in.skipField(tag, unknownFields);
    }

    public abstract Object getDefaultInstanceForType();

    public abstract boolean parseFrom(CodedReader2 in, CodedWriter2 unknownFields,
                                      ExtensionRegistry extensionRegistry, int tag) throws IOException;

    public abstract int fieldNumber(FieldDescriptor field);

    public abstract Object getField(FieldDescriptor field);

    public abstract Object getRepeatedField(FieldDescriptor field, int index);

    public abstract boolean hasField(FieldDescriptor field);

    public abstract void clear();
}
