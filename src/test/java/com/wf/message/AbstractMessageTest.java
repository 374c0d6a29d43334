/*
 * Tests the field access that AbstractMessage gives through its MessageAccessor. Values are stored
 * by field number. FieldDescriptor carries the owning type, the number and a default, and a read
 * falls back to that default when nothing is stored.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AbstractMessageTest {

    @Test
    public void answersFieldsThroughItsAccessor() {
        Object type = new Object();
        AbstractMessage message = new AbstractMessage() {
            @Override
            public Object getDefaultInstanceForType() {
                return type;
            }

            // These members return null or zero only to complete the abstract type.
            public Descriptor getDescriptor() { return null; }
            public List<ElementRef> getElementsList() { return null; }
            public int getElementsCount() { return 0; }
            public ElementRef getElement(int index) { return null; }
            public ElementOrBuilder getElementOrBuilder(int index) { return null; }
            public List<? extends ElementOrBuilder> getElementsOrBuilderList() { return null; }
        };
        MessageAccessor accessor = AbstractMessage.getAccessor(message);
        accessor.setValue(1, "v");
        accessor.setValue(2, Arrays.asList(7, 8));
        FieldDescriptor set = new FieldDescriptor(type, 1, "d");
        FieldDescriptor unset = new FieldDescriptor(type, 3, "d");
        FieldDescriptor repeated = new FieldDescriptor(type, 2, null);

        assertTrue(message.hasField(set));
        assertFalse(message.hasField(unset));
        assertEquals("v", message.getField(set));
        assertEquals("d", message.getField(unset));
        // The list stored under field 2 is 7, 8, so index 1 gives 8.
        assertEquals(8, message.getRepeatedField(repeated, 1));
        assertEquals(2, message.fieldNumber(repeated));
        // A descriptor whose type is a fresh object, not the message's default instance, is
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> message.getField(new FieldDescriptor(new Object(), 1, null)));
        // clear drops the stored values, so field 1 reads as absent again.
        message.clear();
        assertFalse(message.hasField(set));
    }
}
