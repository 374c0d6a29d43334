/*
 * Holds one shared Descriptor, a FieldAccessorTable built over it and a MessageBuilderField, all
 * made at class load. getSlotPhi and getDescriptor return the same descriptor object.
 */
package com.wf.message;

public final class Reflection {
    private static final Descriptor messageDescriptor = new Descriptor();
    private static final FieldAccessorTable listTable = new FieldAccessorTable(messageDescriptor);
    private static final MessageBuilderField messageTable = new MessageBuilderField();

    private Reflection() {
    }

    public static Descriptor getSlotPhi() {
        return messageDescriptor;
    }

    public static FieldAccessorTable getSlotBeta() {
        return listTable;
    }

    public static Descriptor getDescriptor() {
        return messageDescriptor;
    }

    public static MessageBuilderField internalGetFieldAccessorTable() {
        return messageTable;
    }
}
