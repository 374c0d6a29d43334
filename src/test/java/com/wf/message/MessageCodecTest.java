package com.wf.message;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageCodecTest {

    @Test
    public void articleEncodesSetFieldsOnly() throws Exception {
        Article back = Article.parseFrom(Wire.of(new Article().setTitle("t").setCount(0).setNote("")));
        assertTrue(back.hasTitle() && back.hasCount() && back.hasNote());
        assertFalse(back.hasAuthor() || back.hasRank() || back.hasLabel());
        assertEquals("t", back.getTitle());
    }

    @Test
    public void articleKeepsUnknownFieldsAndMergesRepeatedMeta() throws Exception {
        Article article = Article.parseFrom(Wire.of(out -> {
            out.writeByteArray(1, Wire.of(meta -> meta.writeInt32(1, 5)));
            out.writeInt32(20, 7);
            out.writeByteArray(1, Wire.of(meta -> meta.writeInt32(2, 9)));
            out.writeString(6, "au");
        }));
        assertEquals("au", article.getAuthor());
        com.google.protobuf.UnknownFieldSet written = Wire.fields(Wire.of(article));
        assertEquals(asList(7L), written.getField(20).getVarintList());
        assertEquals(1, written.getField(1).getLengthDelimitedList().size());
        com.google.protobuf.UnknownFieldSet meta = Wire.fields(written.getField(1).getLengthDelimitedList().get(0).toByteArray());
        assertEquals(asList(5L), meta.getField(1).getVarintList());
        assertEquals(asList(9L), meta.getField(2).getVarintList());
    }

    @Test
    public void packedIntMessageBuiltWritesPackedAndParsesBack() throws Exception {
        PackedIntMessage unpacked = PackedIntMessage.parseFrom(Wire.of(out -> {
            out.writeInt32(1, 1);
            out.writeInt32(1, 300);
            out.writeInt32(2, -1);
            out.writeString(3, "l");
        }));
        PackedIntMessage built = PackedIntMessage.newBuilderFrom(unpacked)
                .mergeFrom(PackedIntMessage.parseFrom(new byte[] {8, 2})).buildPartial();
        byte[] packed = Wire.of(built);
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
}
