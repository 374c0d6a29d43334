/*
 * Runs each builder through the same steps: build a message and read its presence flags, merge
 * another message into a builder, and parse wire data with mergeFrom. Then clone must give an
 * independent copy and clear must reset the builder. The parse cases cut the last byte off the
 * input, so the final field is incomplete. The builder must throw InvalidDataException but keep
 * the fields it read before that point.
 */
package com.wf.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class BuildersTest {

    /**
     * Dropping one byte truncates the last field written, and the parse checks rely on this to
     * force a failure partway through the input.
     */
    private static byte[] cut(byte[] data) {
        return Arrays.copyOf(data, data.length - 1);
    }

    @Test
    public void messageBuilder() throws Exception {
        // Offset is set to 0, yet hasOffset must still report it as present.
        MessageBuilder builder = MessageBuilder.newBuilder().setName("n").setCount(3).setOffset(0);
        Message message = builder.build();
        assertTrue(message.hasName() && message.hasCount() && message.hasOffset());
        assertFalse(message.hasTitle() || message.hasValue());
        assertEquals("n", message.getName());
        assertEquals(3, message.getCount());

        // Fields set in the merged message win, so count 1 becomes 3, while title is unset there
        // and keeps t.
        MessageBuilder merged = MessageBuilder.newBuilder().setTitle("t").setCount(1).mergeFrom(message);
        assertEquals("t", merged.getTitle());
        assertEquals("n", merged.getName());
        assertEquals(3, merged.getCount());

        MessageBuilder parsed = MessageBuilder.newBuilder();
        byte[] input = Wire.of(out -> {
            out.writeString(6, "s");
            out.writeInt32(8, 9);
            // An empty byte array still counts as a set field, as hasValue confirms below.
            out.writeByteArray(9, new byte[0]);
            // This field is written last so the cut falls inside it, and name must stay unset.
            out.writeString(1, "cut");
        });
        assertThrows(InvalidDataException.class, () -> parsed.mergeFrom(Wire.reader(cut(input)), null));
        assertEquals("s", parsed.getSummary());
        assertEquals(9, parsed.getOffset());
        assertTrue(parsed.hasValue());
        assertFalse(parsed.hasName());

        // Setting the name on the clone leaves the original's name as n.
        MessageBuilder copy = builder.clone().setName("c");
        assertEquals("n", builder.getName());
        assertEquals(3, copy.getCount());
        builder.clear();
        assertFalse(builder.hasName() || builder.hasCount());
        // After clear, the string getter returns the empty default, not the old value.
        assertEquals("", builder.getName());
    }

    @Test
    public void listBuilder() throws Exception {
        Element element = Element.getDefaultInstance();
        ListBuilder builder = ListBuilder.newBuilder().addRepeatedField(element);
        Message message = builder.build();
        assertEquals(1, Message.getElements(message).size());
        // Merging appends repeated elements instead of replacing them: one added here plus one
        // from the message gives two.
        assertEquals(2, ListBuilder.newBuilder().addRepeatedField(element).mergeFrom(message).getRepeatedFieldCount());

        ListBuilder parsed = ListBuilder.newBuilder();
        // The test expects exactly one element to stay in the builder after the failed parse.
        assertThrows(InvalidDataException.class, () -> parsed.mergeFrom(Wire.reader2(new byte[] {82, 0, 82, 5, 8}), null));
        assertEquals(1, parsed.getRepeatedFieldCount());

        ListBuilder copy = builder.clone().addRepeatedField(element);
        assertEquals(1, builder.getRepeatedFieldCount());
        assertEquals(2, copy.getRepeatedFieldCount());
        builder.clear();
        assertEquals(0, builder.getRepeatedFieldCount());
    }

    @Test
    public void messageBuilder2() throws Exception {
        ElementRef element = ElementRef.getDefaultInstance();
        ListMessageBuilder builder = ListMessageBuilder.create().addElement(element);
        ListMessage message = builder.build();
        assertEquals(1, ListMessage.getElements(message).size());
        assertEquals(2, ListMessageBuilder.create().addElement(element).mergeFrom(message).getElementsCount());

        ListMessageBuilder parsed = ListMessageBuilder.create();
        // Runs the same partial-parse check as for ListBuilder, through create and addElement.
        assertThrows(InvalidDataException.class, () -> parsed.mergeFrom(Wire.reader2(new byte[] {10, 0, 10, 5, 8}), null));
        assertEquals(1, parsed.getElementsCount());

        ListMessageBuilder copy = builder.clone().addElement(element);
        assertEquals(1, builder.getElementsCount());
        assertEquals(2, copy.getElementsCount());
        builder.clear();
        assertEquals(0, builder.getElementsCount());
    }

    @Test
    public void recordBuilder() throws Exception {
        RecordBuilder builder = RecordBuilder.newBuilder().setLabel("l").setStartTime(5L).addItem(Item.getDefaultInstance());
        ElementOption option = builder.build();
        assertTrue(option.hasLabel() && option.hasStartTime());
        assertFalse(option.hasEndTime() || option.hasNoteValue());
        assertEquals("l", option.getLabel());
        assertEquals(5L, option.getStartTime());
        assertEquals(1, ElementOption.itemsOf(option).size());

        // Start time 1 is replaced by the merged message's 5, note n is kept, and the merged item
        // goes into the builder's empty item list.
        RecordBuilder merged = RecordBuilder.newBuilder().setNoteText("n").setStartTime(1L).mergeFrom(option);
        assertEquals("n", merged.getNote());
        assertEquals(5L, merged.getStartTime());
        assertEquals(1, merged.getItemCount());

        RecordBuilder parsed = RecordBuilder.newBuilder();
        byte[] input = Wire.of(out -> {
            // This value is beyond 32 bits, so it checks that the 64-bit field reads back whole.
            out.writeInt64(4, 1L << 40);
            out.writeDouble(5, 0.5);
            out.writeString(6, "k");
            out.writeString(2, "cut");
        });
        assertThrows(InvalidDataException.class, () -> parsed.mergeFrom(Wire.reader2(cut(input)), null));
        assertEquals(1L << 40, parsed.getEndTime());
        assertEquals(0.5, parsed.getRatio(), 0);
        // The kind field is kept as bytes and read back through toStringUtf8.
        assertEquals("k", parsed.getKindValue().toStringUtf8());
        assertFalse(parsed.hasLabel());

        RecordBuilder copy = builder.clone().setLabel("c");
        assertEquals("l", builder.getLabel());
        assertEquals(5L, copy.getStartTime());
        builder.clear();
        assertFalse(builder.hasLabel() || builder.hasStartTime());
        assertEquals(0, builder.getItemCount());
    }

    @Test
    public void recordMessageBuilder() throws Exception {
        // Builders here come from the default instance's getBuilder, not from a static factory.
        RecordMessageBuilder builder = RecordMessage.getDefaultInstance().getBuilder()
                .setLock(true).setComment("c").addSlotEpsilon(Element.getDefaultInstance());
        RecordMessage message = builder.build();
        assertTrue(message.hasLock() && message.isLock() && message.hasComment());
        assertFalse(message.hasSlotDelta() || message.hasSubmitted());
        assertEquals("c", message.getComment());
        assertEquals(1, message.items.size());

        // The submitted flag set on the builder survives the merge, and lock and comment come from
        // the merged message.
        RecordMessageBuilder merged = RecordMessage.getDefaultInstance().getBuilder().setSubmitted(true).mergeFrom(message);
        assertTrue(merged.isSubmitted() && merged.isLock());
        assertEquals("c", merged.getComment());

        RecordMessageBuilder parsed = RecordMessage.getDefaultInstance().getBuilder();
        byte[] input = Wire.of(out -> {
            // Going by the assertions, field 1 sets the slot delta, field 4 the closed flag, and
            // field 7 adds one slot version. Field 5, the comment, is the one that gets cut.
            out.writeEnum(1, 0);
            out.writeBool(4, true);
            out.writeByteArray(7, new byte[0]);
            out.writeString(5, "cut");
        });
        assertThrows(InvalidDataException.class, () -> parsed.mergeFrom(Wire.reader2(cut(input)), null));
        assertTrue(parsed.hasSlotDelta() && parsed.isClosed());
        assertEquals(1, parsed.getSlotVersionCount());
        assertFalse(parsed.hasComment());

        RecordMessageBuilder copy = builder.clone().setLock(false);
        assertTrue(builder.isLock());
        assertEquals("c", copy.getComment());
        builder.clear();
        assertFalse(builder.hasLock() || builder.hasComment());
        assertEquals(0, builder.getSlotVersionCount());
    }

    @Test
    public void trackRecordBuilder() throws Exception {
        ElementOption option = RecordBuilder.newBuilder().setLabel("o").build();
        // After setFlagThree(false), hasFlagThreeValue reports true while hasFlagThree reports
        // false, so the two methods are not the same check.
        TrackRecordBuilder builder = TrackRecordBuilder.newBuilder().setEnabled(true).setFlagThree(false).addItem(option);
        TrackRecord record = builder.build();
        assertTrue(record.hasEnabled() && record.isEnabled() && record.hasFlagThreeValue());
        assertFalse(record.hasFlagTwo() || record.hasFlagThree());
        assertEquals(1, TrackRecord.getItems(record).size());

        // setFlagTwo(true) shows up as isActive, and merging appends the record's item to the one
        // already added, giving two.
        TrackRecordBuilder merged = TrackRecordBuilder.newBuilder().setFlagTwo(true).addItem(option).mergeFrom(record);
        assertTrue(merged.isActive() && merged.isEnabled());
        assertEquals(2, merged.getItemCount());

        TrackRecordBuilder parsed = TrackRecordBuilder.newBuilder();
        byte[] input = Wire.of(out -> {
            out.writeBool(2, true);
            // Field 4 holds a nested item whose field 2 is its label, which reads back as p.
            out.writeByteArray(4, Wire.of(item -> item.writeString(2, "p")));
            // The cut falls in this last boolean, so flag three stays absent.
            out.writeBool(3, true);
        });
        assertThrows(InvalidDataException.class, () -> parsed.mergeFrom(Wire.reader(cut(input)), null));
        assertTrue(parsed.isActive());
        assertEquals("p", parsed.getItem(0).getLabel());
        assertFalse(parsed.hasFlagThreeValue());

        // Clearing the enabled flag on the clone leaves the original's flag true.
        TrackRecordBuilder copy = builder.clone().setEnabled(false);
        assertTrue(builder.isEnabled());
        assertEquals(1, copy.getItemCount());
        builder.clear();
        assertFalse(builder.hasEnabled() || builder.hasFlagThreeValue());
        assertEquals(0, builder.getItemCount());
    }

    @Test
    public void concatMergesTwoMessages() {
        RecordMessage first = RecordMessage.getDefaultInstance().getBuilder()
                .setLock(true).addSlotEpsilon(Element.getDefaultInstance()).build();
        RecordMessage second = RecordMessage.getDefaultInstance().getBuilder()
                .setComment("b").addSlotEpsilon(Element.getDefaultInstance()).build();
        // Lock comes from the first message and comment from the second, and the items of both are
        // joined, giving two.
        RecordMessage both = (RecordMessage) Messages.concat(first, second);
        assertTrue(both.isLock());
        assertEquals("b", both.getComment());
        assertEquals(2, both.items.size());
    }
    @Test
    public void listBuilderHandsOutElementBuilders() throws Exception {
        ListBuilder builder = ListBuilder.newBuilder();
        // Returns the builder it appends, which the assertSame below looks up again by index.
        RecordElement first = builder.addRepeatedFieldBuilder();
        // Inserting at index 0 moves the first builder to index 1.
        builder.addRepeatedFieldBuilder(0).mergeFrom((Element) Element.PARSER.parseFrom(new byte[] {8, 1}));
        assertSame(first, builder.getRepeatedFieldBuilder(1));
        builder.addRepeatedField(Element.getDefaultInstance().newBuilderForType());
        Message message = builder.build();
        // The list holds two builder-held elements and one added from a builder, three in all.
        assertEquals(3, Message.getElements(message).size());
        // Element 0 is the one merged from the parsed bytes, so it serializes back to exactly
        // those bytes.
        assertArrayEquals(new byte[] {8, 1}, Wire.of((Element) Message.getElements(message).get(0)));
    }

    @Test
    public void dataAndPackedBuildersParseAndBuild() throws Exception {
        byte[] data = {10, 1, 'n', 18, 2, 8, 1, 26, 2, 8, 2};
        DataMessage message = DataMessage.newBuilder().mergeFrom(Wire.reader2(data), null).build();
        assertEquals("n", message.getName());
        assertArrayEquals(new byte[] {8, 1}, Wire.of((ItemMessage) message.getItems(0).toBuilder().clone().build()));
        // Writing the built message again must give back the input bytes unchanged.
        assertArrayEquals(data, Wire.of(message));
        assertThrows(InvalidDataException.class,
                () -> DataMessage.newBuilder().mergeFrom(Wire.reader(cut(data)), null));

        byte[] packed = {10, 2, 3, 4, 16, 5, 26, 1, 'l'};
        // The parse must give 3 and 4 for field 1, 5 for field 2 and the label l.
        PackedIntMessage ints = PackedIntMessage.newBuilder().mergeFrom(Wire.reader2(packed), null).build();
        assertEquals(Arrays.asList(3, 4), ints.getField1List());
        assertEquals(Arrays.asList(5), ints.getField2List());
        assertEquals("l", ints.getLabel());
        assertTrue(DataMessage.newBuilder().getDescriptorForType() != null);
    }
}
