/*
 * Holds five descriptor objects and their accessor tables as static singletons created when the
 * class loads, with one getter per object. Each call returns the same instance.
 */
package com.wf.message;

public final class ResourceRegistry {
    private static final Descriptor listMessageDescriptor = new Descriptor();
    private static final FieldAccessorTable listMessageTable = new FieldAccessorTable(listMessageDescriptor);
    private static final Descriptor dataMessageDescriptor = new Descriptor();
    /**
     * Created on its own, not from dataMessageDescriptor, unlike the FieldAccessorTable entries.
     */
    private static final ElementDescriptor dataMessageTable = new ElementDescriptor();
    private static final Descriptor trackRecordDescriptor = new Descriptor();
    private static final FieldAccessorTable trackRecordTable = new FieldAccessorTable(trackRecordDescriptor);
    /**
     * The element option table is built over this ElementOptionDescriptor rather than over a plain
     * Descriptor.
     */
    private static final ElementOptionDescriptor elementOptionDescriptor = new ElementOptionDescriptor();
    private static final FieldAccessorTable elementOptionTable = new FieldAccessorTable(elementOptionDescriptor);
    private static final Descriptor recordMessageDescriptor = new Descriptor();
    private static final FieldAccessorTable recordMessageTable = new FieldAccessorTable(recordMessageDescriptor);

    private ResourceRegistry() {
    }

    /**
     * Each table getter returns the table built over a descriptor here: getSlotZayin over
     * getSlotMem's, getSlotZeta over getSlotSource's, getElementOptionAccessorTable over
     * getSlotAlef's, getSlotGimel over getSlotXi's.
     */
    public static Descriptor getSlotMem() {
        return listMessageDescriptor;
    }

    public static FieldAccessorTable getSlotZayin() {
        return listMessageTable;
    }

    public static Descriptor getSlotPsi() {
        return dataMessageDescriptor;
    }

    public static ElementDescriptor getSlotVav() {
        return dataMessageTable;
    }

    public static Descriptor getSlotSource() {
        return trackRecordDescriptor;
    }

    public static FieldAccessorTable getSlotZeta() {
        return trackRecordTable;
    }

    public static FieldAccessorTable getElementOptionAccessorTable() {
        return elementOptionTable;
    }

    public static ElementOptionDescriptor getSlotAlef() {
        return elementOptionDescriptor;
    }

    public static Descriptor getSlotXi() {
        return recordMessageDescriptor;
    }

    public static FieldAccessorTable getSlotGimel() {
        return recordMessageTable;
    }
}
