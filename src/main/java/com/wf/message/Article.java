/*
 * Holds one message whose optional fields carry a presence bit and whose meta field counts as
 * present when non-null. mergeFrom reads tagged fields from a CodedReader and sets the matching
 * bits. getSerializedSize and writeTo then emit only flagged fields, plus meta, in the same order.
 * Setters set a field's bit and clearX methods unset it, so the bits decide what is written, not
 * the stored values.
 */
package com.wf.message;

import java.io.IOException;

public final class Article extends BaseMessage {
    // Bit flags marking which optional fields have been set
    private int presenceBits;
    private int count;
    private int rank;
    private String title;
    private String note;
    private String summary;
    private String extra;
    private String author;
    private String label;
    /**
     * Has no presence bit; a non-null reference alone causes it to be sized and written.
     */
    public Meta meta;

    /**
     * Shared zero-length array, created once under double-checked locking; volatile lets other
     * threads see the finished array.
     */
    private static volatile Article[] defaultArray;

    /**
     * Calling clear here makes every string start as "" rather than null, so getters never return
     * null for unset fields.
     */
    public Article() { clear(); }

    public static Article[] emptyArray() {
        if (defaultArray == null) {
            synchronized (DefaultInstances.LAZY_INIT_LOCK) {
                if (defaultArray == null) defaultArray = new Article[0];
            }
        }
        return defaultArray;
    }

    /**
     * Resets every field and bit to its default, drops unknownFieldData and sets cachedSize to -1,
     * returning this for chaining.
     */
    public Article clear() {
        presenceBits = 0;
        meta = null; title = ""; author = ""; summary = ""; label = ""; count = 0; rank = 0; note = ""; extra = "";
        unknownFieldData = null; cachedSize = -1; return this;
    }

    @Override
    public Article mergeFrom(CodedReader input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of the input
                case 0: return this;
                // When parseUnknownField returns false, parsing stops and the fields read so far
                // are kept.
                default: if (!parseUnknownField(input, tag)) return this; break;
                // Tag 10 pairs with field 1 in writeTo (1*8+2). A repeated meta merges into the
                // existing instance instead of replacing it.
                case 10: { if (meta == null) meta = new Meta(); input.readMessage(meta); break; }
                // Each string tag is its field number times eight plus two, e.g. 18 = 2*8+2 for
                // title; int tags add zero, e.g. 72 = 9*8 for count.
                case 18: { title = input.readString(); presenceBits |= 1; break; }
                case 50: { author = input.readString(); presenceBits |= 2; break; }
                case 58: { summary = input.readString(); presenceBits |= 4; break; }
                case 66: { label = input.readString(); presenceBits |= 8; break; }
                case 72: { count = input.readInt32(); presenceBits |= 16; break; }
                case 80: { rank = input.readInt32(); presenceBits |= 32; break; }
                case 90: { note = input.readString(); presenceBits |= 64; break; }
                case 98: { extra = input.readString(); presenceBits |= 128; break; }
            }
        }
    }

    @Override
    public int getSerializedSize() {
        // Adds each emitted field's size to the base class size, using the same bit tests as
        // writeTo so the computed size matches the bytes written.
        int s = super.getSerializedSize();
        if (meta != null) s += CodedWriter.computeMessageSize(1, meta);
        // A field set to "" through its setter still has its bit set and is counted; an unset
        // field is skipped whatever it holds.
        if ((presenceBits & 1) != 0) s += CodedWriter.computeStringSize(2, title);
        if ((presenceBits & 2) != 0) s += CodedWriter.computeStringSize(6, author);
        if ((presenceBits & 4) != 0) s += CodedWriter.computeStringSize(7, summary);
        if ((presenceBits & 8) != 0) s += CodedWriter.computeStringSize(8, label);
        if ((presenceBits & 16) != 0) s += CodedWriter.computeInt32Size(9, count);
        if ((presenceBits & 32) != 0) s += CodedWriter.computeInt32Size(10, rank);
        if ((presenceBits & 64) != 0) s += CodedWriter.computeStringSize(11, note);
        if ((presenceBits & 128) != 0) s += CodedWriter.computeStringSize(12, extra);
        return s;
    }

    @Override
    public void writeTo(CodedWriter output) throws IOException {
        // Writes fields in ascending field number. The base class output comes last, after all
        // declared fields.
        if (meta != null) output.writeMessage(1, meta);
        if ((presenceBits & 1) != 0) output.writeString(2, title);
        if ((presenceBits & 2) != 0) output.writeString(6, author);
        if ((presenceBits & 4) != 0) output.writeString(7, summary);
        if ((presenceBits & 8) != 0) output.writeString(8, label);
        if ((presenceBits & 16) != 0) output.writeInt32(9, count);
        if ((presenceBits & 32) != 0) output.writeInt32(10, rank);
        if ((presenceBits & 64) != 0) output.writeString(11, note);
        if ((presenceBits & 128) != 0) output.writeString(12, extra);
        super.writeTo(output);
    }

    /**
     * Merges into a fresh instance, so the result holds only what the input contained.
     */
    public static Article parseFrom(CodedReader input) throws IOException { return new Article().mergeFrom(input); }
    /**
     * Byte-array variant; parse failures surface as InvalidMessageException instead of
     * IOException.
     */
    public static Article parseFrom(byte[] data) throws InvalidMessageException { return (Article) MessageParser.mergeFrom(new Article(), data); }

    /**
     * String setters reject null because getters and the size and write code assume the strings
     * are non-null.
     */
    public Article setLabel(String v) { if (v == null) throw new NullPointerException(); this.label = v; presenceBits |= 8; return this; }
    public Article setTitle(String v) { if (v == null) throw new NullPointerException(); this.title = v; presenceBits |= 1; return this; }
    public Article setSummary(String v) { if (v == null) throw new NullPointerException(); this.summary = v; presenceBits |= 4; return this; }
    public Article setExtra(String v) { if (v == null) throw new NullPointerException(); this.extra = v; presenceBits |= 128; return this; }
    public Article setNote(String v) { if (v == null) throw new NullPointerException(); this.note = v; presenceBits |= 64; return this; }
    public Article setAuthor(String v) { if (v == null) throw new NullPointerException(); this.author = v; presenceBits |= 2; return this; }
    /**
     * Any int, including 0, marks count present, so an explicit zero is still written.
     */
    public Article setCount(int v) { this.count = v; presenceBits |= 16; return this; }
    public Article setRank(int v) { this.rank = v; presenceBits |= 32; return this; }

    public String getAuthor() { return this.author; }
    public String getExtra() { return this.extra; }
    /**
     * Getters return the stored value whether or not its bit is set, giving "" or 0 when unset;
     * hasX is the only way to tell an unset field from a default one.
     */
    public boolean hasNote() { return (this.presenceBits & 64) != 0; }
    public boolean hasRank() { return (this.presenceBits & 32) != 0; }
    public int getRank() { return this.rank; }
    public boolean hasSummary() { return (this.presenceBits & 4) != 0; }
    public String getLabel() { return this.label; }
    public int getCount() { return this.count; }
    public boolean hasTitle() { return (this.presenceBits & 1) != 0; }
    public boolean hasExtra() { return (this.presenceBits & 128) != 0; }
    public String getNote() { return this.note; }
    public String getSummary() { return this.summary; }
    public boolean hasAuthor() { return (this.presenceBits & 2) != 0; }
    public String getTitle() { return this.title; }
    public boolean hasCount() { return (this.presenceBits & 16) != 0; }
    public boolean hasLabel() { return (this.presenceBits & 8) != 0; }

    /**
     * Each mask is the complement of one field's bit, e.g. 0xFFFFFFFD is ~2, so only author's bit
     * is cleared.
     */
    public Article clearAuthor() { this.author = ""; this.presenceBits &= 0xFFFFFFFD; return this; }
    public Article clearSummary() { this.summary = ""; this.presenceBits &= 0xFFFFFFFB; return this; }
    public Article clearCount() { this.count = 0; this.presenceBits &= 0xFFFFFFEF; return this; }
    public Article clearNote() { this.note = ""; this.presenceBits &= 0xFFFFFFBF; return this; }
    public Article clearRank() { this.rank = 0; this.presenceBits &= 0xFFFFFFDF; return this; }
    public Article clearLabel() { this.label = ""; this.presenceBits &= 0xFFFFFFF7; return this; }
    public Article clearExtra() { this.extra = ""; this.presenceBits &= 0xFFFFFF7F; return this; }
    public Article clearTitle() { this.title = ""; this.presenceBits &= 0xFFFFFFFE; return this; }
}
