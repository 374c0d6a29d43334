/*
 * A generic field store keyed by field number. A field holds either a single value or a List of
 * values. Because the TreeMap keeps ascending key order, serializedSize and isInitialized visit
 * fields in field-number order. The helper elements turns single values into one-item lists so
 * that scalar and repeated fields go through the same loops, and elementSize chooses the protobuf
 * size function from each value's runtime type.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MessageAccessor {
    /**
     * Storing a List marks a field as repeated; any other object is treated as a single value.
     */
    private final Map<Integer, Object> values = new TreeMap<Integer, Object>();

    public static MessageAccessor create() {
        return new MessageAccessor();
    }

    public void setValue(int index, Object value) {
        values.put(index, value);
    }

    public Object getValue(int index) {
        return values.get(index);
    }

    public Object getRepeatedValue(int index, int position) {
        // The stored value must be a List. A single value causes a ClassCastException, and a
        // missing field leads to a NullPointerException.
        return ((List) values.get(index)).get(position);
    }

    public int sizeOf(int index) {
        Object value = values.get(index);
        // Returns 0 both for a missing field and for a single non-list value, so 0 alone does not
        // mean the field is absent.
        return value instanceof List ? ((List) value).size() : 0;
    }

    public boolean hasValue(int index) {
        // True even when the stored value is an empty list, which adds nothing to serializedSize.
        return values.containsKey(index);
    }

    public int repeatedCount() {
        int count = 0;
        for (Object value : values.values()) {
            // Counts the fields stored as lists, including empty ones.
            if (value instanceof List) {
                count++;
            }
        }
        return count;
    }

    public boolean isInitialized() {
        for (Object value : values.values()) {
            for (Object element : elements(value)) {
                // Only AbstractMessage2 values are checked. Scalars and null pass, and the first
                // uninitialized nested message ends the check with false.
                if (element instanceof AbstractMessage2 && !((AbstractMessage2) element).isInitialized()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void clear() {
        values.clear();
    }

    public int serializedSize() {
        int size = 0;
        for (Map.Entry<Integer, Object> entry : values.entrySet()) {
            for (Object element : elements(entry.getValue())) {
                // Every element is sized with its own field tag. For example, a list of two
                // Integers at field 1 adds the int32 size of each, tag included.
                size += elementSize(entry.getKey(), element);
            }
        }
        return size;
    }

    private static List elements(Object value) {
        // Wraps a single value in a one-element list so the callers can loop over it in the same
        // way as a repeated field.
        return value instanceof List ? (List) value : Collections.singletonList(value);
    }

    private static int elementSize(int number, Object value) {
        // For example, Integer 5 at field 1 takes one tag byte plus one varint byte, 2 bytes in
        // all.
        if (value instanceof Integer) {
            return CodedOutputStream.computeInt32Size(number, (Integer) value);
        } else if (value instanceof Long) {
            return CodedOutputStream.computeInt64Size(number, (Long) value);
        } else if (value instanceof Boolean) {
            return CodedOutputStream.computeBoolSize(number, (Boolean) value);
        } else if (value instanceof Float) {
            return CodedOutputStream.computeFloatSize(number, (Float) value);
        } else if (value instanceof Double) {
            return CodedOutputStream.computeDoubleSize(number, (Double) value);
        } else if (value instanceof String) {
            return CodedOutputStream.computeStringSize(number, (String) value);
        } else if (value instanceof ByteString) {
            return CodedOutputStream.computeBytesSize(number, (ByteString) value);
        }
        // Any type not matched above is cast to AbstractMessage2, and any other class causes a
        // ClassCastException.
        return CodedWriter2.computeMessageSize(number, (AbstractMessage2) value);
    }
}
