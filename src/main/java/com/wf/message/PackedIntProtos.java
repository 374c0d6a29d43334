/*
 * Holds one Descriptor and the FieldAccessorTable built over it, both created once at class load;
 * the two getters hand out those same shared instances.
 */
package com.wf.message;

public final class PackedIntProtos {
    private static final Descriptor packedIntMessageDescriptor = new Descriptor();
    private static final FieldAccessorTable packedIntMessageTable = new FieldAccessorTable(packedIntMessageDescriptor);

    private PackedIntProtos() {
    }

    public static FieldAccessorTable getSlotAlpha() {
        return packedIntMessageTable;
    }

    public static Descriptor getPackedIntMessageDescriptor() {
        return packedIntMessageDescriptor;
    }
}
