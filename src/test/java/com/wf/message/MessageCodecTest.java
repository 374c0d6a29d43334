/*
 * Round-trips hand-built protobuf wire bytes through the project's message classes and checks the
 * bytes they write back. Wire.of builds bytes from a writer lambda or from a message. Wire.fields
 * reads bytes as a protobuf UnknownFieldSet, so raw fields can be inspected without the message
 * classes. The checks cover field presence, unknown fields kept on re-encoding, merging of
 * repeated and nested fields, packed ints, truncated input and byte-identical re-encoding.
 */
package com.wf.message;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import java.io.IOException;
import org.junit.Test;

public class MessageCodecTest {

    @Test
    public void articleEncodesSetFieldsOnly() throws Exception {
        // A count of 0 and an empty note still count as set after the round trip. Presence
        // therefore follows the setters, not whether a value differs from its default.
        Article back = Article.parseFrom(Wire.of(new Article().setTitle("t").setCount(0).setNote("")));
        assertTrue(back.hasTitle() && back.hasCount() && back.hasNote());
        assertFalse(back.hasAuthor() || back.hasRank() || back.hasLabel());
        assertEquals("t", back.getTitle());
    }

    @Test
    public void articleKeepsUnknownFieldsAndMergesRepeatedMeta() throws Exception {
        // Field 1 appears twice with different sub-fields, field 20 is not part of the message,
        // and field 6 carries the author.
        Article article = Article.parseFrom(Wire.of(out -> {
            out.writeByteArray(1, Wire.of(meta -> meta.writeInt32(1, 5)));
            out.writeInt32(20, 7);
            out.writeByteArray(1, Wire.of(meta -> meta.writeInt32(2, 9)));
            out.writeString(6, "au");
        }));
        assertEquals("au", article.getAuthor());
        com.google.protobuf.UnknownFieldSet written = Wire.fields(Wire.of(article));
        assertEquals(asList(7L), written.getField(20).getVarintList());
        // The two field-1 occurrences come back as one entry holding both sub-fields, 1=5 and 2=9.
        // The unknown field 20 survives with its value 7.
        assertEquals(1, written.getField(1).getLengthDelimitedList().size());
        com.google.protobuf.UnknownFieldSet meta = Wire.fields(written.getField(1).getLengthDelimitedList().get(0).toByteArray());
        assertEquals(asList(5L), meta.getField(1).getVarintList());
        assertEquals(asList(9L), meta.getField(2).getVarintList());
    }

    @Test
    public void packedIntMessageBuiltWritesPackedAndParsesBack() throws Exception {
        // Field 1 is written as two separate unpacked varints (1 and 300), alongside one field-2
        // value and a string in field 3.
        PackedIntMessage unpacked = PackedIntMessage.parseFrom(Wire.of(out -> {
            out.writeInt32(1, 1);
            out.writeInt32(1, 300);
            out.writeInt32(2, -1);
            out.writeString(3, "l");
        }));
        PackedIntMessage built = PackedIntMessage.newBuilderFrom(unpacked)
                .mergeFrom(PackedIntMessage.parseFrom(new byte[] {8, 2})).buildPartial();
        byte[] packed = Wire.of(built);
        // Byte 10 is the tag for field 1 with the length-delimited wire type. The built message
        // therefore writes field 1 packed, even though it was read unpacked.
        assertEquals(10, packed[0]);
        PackedIntMessage back = PackedIntMessage.parseFrom(packed);
        assertEquals(asList(1, 300, 2), back.getField1List());
        assertEquals(asList(-1), back.getField2List());
        assertTrue(back.hasLabel());
        assertFalse(back.hasNote());
        assertEquals("l", back.getLabel());
        assertArrayEquals(packed, Wire.of(back));
    }

    @Test
    public void truncatedPackedIntMessageCarriesWhatWasRead() {
        InvalidDataException e = assertThrows(InvalidDataException.class,
                () -> PackedIntMessage.parseFrom(new byte[] {8, 7, 10, 1, 1, 16}));
        PackedIntMessage partial = (PackedIntMessage) e.getUnfinishedMessage();
        assertEquals(asList(7, 1), partial.getField1List());
        assertTrue(partial.getField2List().isEmpty());
    }

    @Test
    public void dataMessageBuiltWrittenAndParsedBack() throws Exception {
        DataMessage first = DataMessage.parseFrom(Wire.of(out -> {
            out.writeString(1, "d");
            out.writeByteArray(2, Wire.of(item -> item.writeInt32(1, 1)));
            out.writeByteArray(3, Wire.of(nested -> nested.writeInt32(1, 4)));
            out.writeByteArray(3, Wire.of(nested -> nested.writeInt32(2, 5)));
        }));
        DataMessage second = DataMessage.parseFrom(Wire.of(out -> {
            out.writeByteArray(2, new byte[0]);
            out.writeByteArray(3, Wire.of(nested -> nested.writeInt32(3, 6)));
        }));
        // The merge appends the second message's empty item to the first item, giving two items.
        // The single nested field combines the sub-fields of all three nested occurrences: 1=4,
        // 2=5 and 3=6.
        DataMessage built = first.toBuilder().mergeFrom(second).buildPartial();
        byte[] written = Wire.of(built);
        DataMessage back = DataMessage.parseFrom(written);
        assertEquals("d", back.getName());
        assertEquals(2, back.getItemsCount());
        assertEquals(asList(1L), Wire.fields(Wire.of(back.getItems(0))).getField(1).getVarintList());
        com.google.protobuf.UnknownFieldSet nested = Wire.fields(Wire.of(back.getNested()));
        assertEquals(asList(4L), nested.getField(1).getVarintList());
        assertEquals(asList(5L), nested.getField(2).getVarintList());
        assertEquals(asList(6L), nested.getField(3).getVarintList());
        assertArrayEquals(written, Wire.of(back));
    }

    private static FieldTable extra() throws IOException {
        // As the assertion in writtenAndParsed reads them, these bytes are field 127 holding
        // varint 9, a field that none of the builders set.
        return new UnknownFieldSet(Wire.fields(new byte[] {(byte) 0xF8, 7, 9}));
    }

    private static byte[] bytes(Object message) throws IOException {
        // The message classes come from two bases with separate Wire.of overloads, so the cast
        // chooses which overload is called.
        return message instanceof BaseMessage ? Wire.of((BaseMessage) message) : Wire.of((AbstractMessage2) message);
    }

    @SuppressWarnings("unchecked")
    private static <T> T writtenAndParsed(BuilderBase builder, MessageParser2 parser) throws IOException {
        builder.mergeUnknownFields(extra());
        byte[] written = bytes(builder.buildPartial());
        T back = (T) parser.parseFrom(written);
        assertArrayEquals(written, bytes(back));
        assertEquals(asList(9L), Wire.fields(written).getField(127).getVarintList());
        return back;
    }

    @Test
    public void messageBuiltWrittenAndParsedBack() throws Exception {
        // Sets an empty note and a default enum value and expects both to read back as present.
        // Mode and summary are left unset.
        Message back = writtenAndParsed(MessageBuilder.newBuilder().setName("n").setCount(-3).setKind(Presence.DEFAULT)
                .setTitleBytes(ByteString.copyFromUtf8("t")).setNote("").setOffset(300)
                .setValue((Reference) Reference.PARSER.parseFrom(new byte[] {8, 5})), Message.PARSER);
        assertTrue(back.hasName() && back.hasCount() && back.hasKind() && back.hasTitle() && back.hasNote()
                && back.hasOffset() && back.hasValue());
        assertFalse(back.hasMode() || back.hasSummary());
        assertEquals(asList("n", -3, Presence.DEFAULT, "t", "", 300),
                asList(back.getName(), back.getCount(), back.getKind(), back.getTitle(), back.getNote(), back.getOffset()));
        assertArrayEquals(new byte[] {8, 5}, Wire.of(back.getValue()));
        Message listed = writtenAndParsed(ListBuilder.newBuilder()
                .addRepeatedField((Element) Element.PARSER.parseFrom(new byte[] {8, 1}))
                .addRepeatedField(Element.getDefaultInstance()), Message.PARSER);
        assertEquals(2, Message.getElements(listed).size());
        assertArrayEquals(new byte[] {8, 1}, Wire.of((Element) Message.getElements(listed).get(0)));
    }

    @Test
    public void listMessageBuiltWrittenAndParsedBack() throws Exception {
        ListMessage back = writtenAndParsed(ListMessageBuilder.create()
                .addElement((ElementRef) ElementRef.PARSER.parseFrom(new byte[] {8, 1}))
                .addElement(ElementRef.getDefaultInstance()), ListMessage.PARSER);
        assertEquals(2, ListMessage.getElements(back).size());
        assertArrayEquals(new byte[] {8, 1}, Wire.of((ElementRef) ListMessage.getElements(back).get(0)));
    }

    @Test
    public void recordMessageBuiltWrittenAndParsedBack() throws Exception {
        // setClosed(false) still makes hasClosed true, and the one element added lands in the
        // items list read directly below.
        RecordMessage back = writtenAndParsed(RecordMessageBuilder.create().setSlotDelta(Status.DEFAULT).setLock(true)
                .setClosed(false).setComment("c").setSubmitted(true)
                .addSlotEpsilon((Element) Element.PARSER.parseFrom(new byte[] {8, 1})), RecordMessage.PARSER);
        assertTrue(back.hasSlotDelta() && back.hasLock() && back.hasClosed() && back.hasComment() && back.hasSubmitted());
        assertFalse(back.hasUnbookedEffort());
        assertEquals(asList(Status.DEFAULT, true, false, "c", true),
                asList(back.getSlotDelta(), back.isLock(), back.isClosed(), back.getComment(), back.isSubmitted()));
        assertEquals(1, back.items.size());
        assertArrayEquals(new byte[] {8, 1}, Wire.of(back.items.get(0)));
    }

    @Test
    public void elementOptionAndTrackRecordBuiltWrittenAndParsedBack() throws Exception {
        ElementOption option = writtenAndParsed(RecordBuilder.newBuilder()
                .addItem((Item) Item.PARSER.parseFrom(new byte[] {8, 1})).setLabel("l").setStartTime(-5)
                .setRatio(0.5).setKindName(ByteString.copyFromUtf8("k")).setNoteText("n"), ElementOption.PARSER);
        assertTrue(option.hasLabel() && option.hasStartTime() && option.hasRatio() && option.hasKind()
                && option.hasNoteValue());
        assertFalse(option.hasEndTime());
        assertEquals(asList("l", -5L, 0.5, "k", "n"), asList(option.getLabel(), option.getStartTime(),
                option.getRatio(), option.getKindValue().toStringUtf8(), option.getNote()));
        assertArrayEquals(new byte[] {8, 1}, Wire.of((Item) ElementOption.itemsOf(option).get(0)));
        // Nests the option built above as the first item, so its bytes must come back unchanged
        // inside the track record.
        TrackRecord back = writtenAndParsed(TrackRecordBuilder.newBuilder().setEnabled(true).setFlagThree(false)
                .addItem(option).addItem(ElementOption.getDefaultInstance()), TrackRecord.PARSER);
        // After setFlagThree(false), hasFlagThreeValue reports the field as present while
        // hasFlagThree is false.
        assertTrue(back.hasEnabled() && back.isEnabled() && back.hasFlagThreeValue() && !back.hasFlagThree());
        assertFalse(back.hasFlagTwo());
        assertEquals(2, TrackRecord.getItems(back).size());
        assertArrayEquals(Wire.of(option), Wire.of((ElementOption) TrackRecord.getItems(back).get(0)));
    }
}
