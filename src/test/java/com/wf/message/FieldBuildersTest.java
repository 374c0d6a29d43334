/*
 * Tests merging into a TrackRecordBuilder whose item is still held as a builder, even after an
 * earlier build. The merged item must be appended after it, keeping the order a then b.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

public class FieldBuildersTest {

    @Test
    public void mergeAppendsToItemsHeldInFieldBuilder() {
        TrackRecordBuilder builder = TrackRecordBuilder.newBuilder();
        builder.addItemBuilder().setLabel("a");
        builder.build();
        builder.mergeFrom(TrackRecordBuilder.newBuilder().addItem(RecordBuilder.newBuilder().setLabel("b").build()).build());
        List items = TrackRecord.getItems(builder.build());
        assertEquals(2, items.size());
        assertEquals("a", ((ElementOption) items.get(0)).getLabel());
        assertEquals("b", ((ElementOption) items.get(1)).getLabel());
    }
}
