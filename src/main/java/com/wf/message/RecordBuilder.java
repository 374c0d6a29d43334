/*
 * Accumulates the fields of an ElementOption message and turns them into an ElementOption through
 * build or buildPartial: a repeated list of Item messages, a label, start and end times, a ratio,
 * kind bytes and a note. One int, bitField0, records which optional fields have been set and
 * whether the item list is this builder's own mutable copy. Setters raise bits, clear methods drop
 * them, and buildPartial translates the bits into the message's presence bits. Items live either
 * in a plain list or, once getItemsFieldBuilder has run, in a RepeatedFieldBuilder, and each item
 * method checks repeatedBuilder to pick one store. mergeFrom copies set fields from another
 * message and appends its items; the stream overload parses first and then merges.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public final class RecordBuilder extends BuilderBase implements ElementOptionOrBuilder {
    // Private, so instances come from newBuilder; maybeForceBuilderInitialization may put the
    // items into field-builder mode straight away.
    private RecordBuilder() {
        maybeForceBuilderInitialization();
    }

    // Hands the parent to BuilderBase, then applies the same item-storage setup as the no-argument
    // constructor.
    private RecordBuilder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }
    // When the global alwaysUseFieldBuilders flag is on, creates the items field builder at once,
    // so items are held by repeatedBuilder from the start instead of the plain list.
    private void maybeForceBuilderInitialization() {
        if (AbstractMessage2.alwaysUseFieldBuilders) {
            getItemsFieldBuilder();
        }
    }
    private static RecordBuilder create() {
        return new RecordBuilder();
    }

    public static RecordBuilder newBuilder() {
        return create();
    }

    @Override
    public RecordBuilder clear() {
        super.clear();
        // In list mode the shared empty list replaces items and bit 0x1 is dropped, so the next
        // write makes a fresh copy; in field-builder mode the builder is emptied but kept.
        if (repeatedBuilder == null) {
            items = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000001);
        } else {
            repeatedBuilder.clear();
        }
        label_ = "";
        bitField0 = (bitField0 & ~0x00000002);
        startTime_ = 0L;
        bitField0 = (bitField0 & ~0x00000004);
        endTime_ = 0L;
        bitField0 = (bitField0 & ~0x00000008);
        ratio_ = 0D;
        bitField0 = (bitField0 & ~0x00000010);
        kind_ = ByteString.EMPTY;
        bitField0 = (bitField0 & ~0x00000020);
        note_ = "";
        bitField0 = (bitField0 & ~0x00000040);
        return this;
    }

    @Override
    public RecordBuilder clone() {
        // Copies by building a partial message and merging it into a new builder, so the
        // isInitialized check of build is skipped and the clone gets the same presence bits.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public MessageLiteBuilder cloneBuilder() {
        return clone();
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Fetches the accessor table from ResourceRegistry and makes sure it is initialised for
        // ElementOption and this builder class before returning it.
        return ResourceRegistry.getElementOptionAccessorTable().ensureFieldAccessorsInitialized(ElementOption.class, RecordBuilder.class);
    }

    @Override
    public ElementOptionDescriptor getDescriptorForType() {
        return ResourceRegistry.getSlotAlef();
    }

    public static final ElementOptionDescriptor getDescriptor() {
        return ResourceRegistry.getSlotAlef();
    }

    @Override
    public ElementOption getDefaultInstanceForType() {
        return ElementOption.getDefaultInstance();
    }

    @Override
    public ElementOption build() {
        // Same as buildPartial, but throws the exception from newUninitializedMessageException
        // when the built message fails its isInitialized check.
        ElementOption result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public ElementOption buildPartial() {
        ElementOption result = new ElementOption(this);
        // Snapshot of the presence bits, read before the item handling below changes bit 0x1.
        int from_bitField0_ = bitField0;

        // In list mode the list is wrapped read-only and bit 0x1 is dropped, so the message and
        // this builder can share it; any later edit through the builder goes through
        // ensureItemsIsMutable, which copies it first.
        if (repeatedBuilder == null) {
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
                bitField0 = (bitField0 & ~0x00000001);
            }
            ElementOption.setItems(result, items);
        } else {
            ElementOption.setItems(result, repeatedBuilder.build());
        }

        // The message keeps its presence bits one position lower than the builder.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000001;
        }
        ElementOption.setLabel(result, label_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000002;
        }
        ElementOption.setStartTime(result, startTime_);
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000004;
        }
        ElementOption.setEndTime(result, endTime_);
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000008;
        }
        ElementOption.setRatio(result, ratio_);
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000010;
        }
        ElementOption.setKind(result, kind_);
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000020;
        }
        ElementOption.setNote(result, note_);
        ElementOption.setPresence(result, to_bitField0_);
        onBuilt();
        return result;
    }

    @Override
    public RecordBuilder mergeFrom(MessageType other) {
        if (other instanceof ElementOption) {
            return mergeFrom((ElementOption) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public RecordBuilder mergeFrom(ElementOption other) {
        // The default instance has nothing to merge, so it is skipped by identity.
        if (other == ElementOption.getDefaultInstance()) {
            return this;
        }
        // Items are appended, not replaced: with [a] here and [b, c] in other the result is [a, b,
        // c]. An empty list here adopts other's list directly with bit 0x1 cleared, deferring any
        // copy to the next write.
        if (repeatedBuilder == null) {
            if (!ElementOption.itemsOf(other).isEmpty()) {
                if (items.isEmpty()) {
                    items = ElementOption.itemsOf(other);
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    ensureItemsIsMutable();
                    items.addAll(ElementOption.itemsOf(other));
                }
                onChanged();
            }
        } else {
            if (!ElementOption.itemsOf(other).isEmpty()) {
                // An empty field builder holds nothing, so it can be dropped and replaced by the
                // incoming list without losing work.
                if (repeatedBuilder.isEmpty()) {
                    repeatedBuilder.dispose();
                    repeatedBuilder = null;
                    items = ElementOption.itemsOf(other);
                    bitField0 = (bitField0 & ~0x00000001);
                    // After dropping the empty field builder, the global flag decides whether to
                    // wrap the adopted list in a new field builder or stay in list mode.
                    repeatedBuilder =
                        AbstractMessage2.alwaysUseFieldBuilders ? getItemsFieldBuilder() : null;
                } else {
                    repeatedBuilder.addAllMessages(ElementOption.itemsOf(other));
                }
            }
        }
        // Each single field is overwritten only when other has it set. Label and note are written
        // straight from labelOf and noteOf with their bits, not through the String setters.
        if (other.hasLabel()) {
            bitField0 |= 0x00000002;
            label_ = ElementOption.labelOf(other);
            onChanged();
        }
        if (other.hasStartTime()) {
            setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
            setEndTime(other.getEndTime());
        }
        if (other.hasRatio()) {
            setRatio(other.getRatio());
        }
        if (other.hasKind()) {
            setKindName(other.getKindValue());
        }
        if (other.hasNoteValue()) {
            bitField0 |= 0x00000040;
            note_ = ElementOption.noteOf(other);
            onChanged();
        }
        // Unknown fields of other are merged in after the known ones.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).isInitialized()) {
                
                return false;
            }
        }
        return true;
    }

    @Override
    public RecordBuilder mergeFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws IOException {
        // Parses a partial message. On InvalidDataException the partly read message is taken from
        // the exception before it is rethrown, and the finally block merges whatever was read in
        // either case, so fields decoded before a failure still land in this builder.
        ElementOption parsedMessage = null;
        try {
            parsedMessage = (ElementOption) ElementOption.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidDataException e) {
            parsedMessage = (ElementOption) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    // Bit 0x1 means items is this builder's own ArrayList; 0x2 label, 0x4 startTime, 0x8 endTime,
    // 0x10 ratio, 0x20 kind and 0x40 note are presence bits.
    private int bitField0;

    // May be a list shared with a built message until bit 0x1 is set; null while repeatedBuilder
    // holds the items.
    private List items = Collections.emptyList();
    private void ensureItemsIsMutable() {
        // Copy-on-write: a list not yet owned is copied into a new ArrayList before the first
        // change, leaving any message sharing the old list untouched.
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
            items = new ArrayList(items);
            bitField0 |= 0x00000001;
        }
    }

    // Null means list mode. Once created it is set back to null only in mergeFrom, and only while
    // it is empty.
    private RepeatedFieldBuilder repeatedBuilder;

    @Override
    public List getItemsList() {
        // List mode returns a read-only view of items rather than the list itself.
        if (repeatedBuilder == null) {
            return Collections.unmodifiableList(items);
        } else {
            return repeatedBuilder.getMessageList();
        }
    }

    @Override
    public int getItemCount() {
        if (repeatedBuilder == null) {
            return items.size();
        } else {
            return repeatedBuilder.getCount();
        }
    }

    @Override
    public Item getItem(int index) {
        if (repeatedBuilder == null) {
            return (Item) items.get(index);
        } else {
            return (Item) repeatedBuilder.getMessage(index);
        }
    }

    // An index outside 0..size-1 makes List.set throw IndexOutOfBoundsException; null is rejected
    // here in list mode and left to repeatedBuilder otherwise.
    public RecordBuilder setItemValue(int index, Item value) {
        if (repeatedBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.set(index, value);
            onChanged();
        } else {
            repeatedBuilder.setMessage(index, value);
        }
        return this;
    }

    // builderForValue is built at call time, so later changes to that builder do not reach this
    // list.
    public RecordBuilder setItemBuilderAt(int index, ItemBuilder builderForValue) {
        if (repeatedBuilder == null) {
            ensureItemsIsMutable();
            items.set(index, builderForValue.build());
            onChanged();
        } else {
            repeatedBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    // Appends at the end; null is rejected in list mode.
    public RecordBuilder addItem(Item value) {
        if (repeatedBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.add(value);
            onChanged();
        } else {
            repeatedBuilder.addMessage(value);
        }
        return this;
    }

    // Inserts at index, shifting later items up; index may range from 0 to the current size.
    public RecordBuilder addItemValue(int index, Item value) {
        if (repeatedBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureItemsIsMutable();
            items.add(index, value);
            onChanged();
        } else {
            repeatedBuilder.addMessage(index, value);
        }
        return this;
    }

    public RecordBuilder addItem(ItemBuilder builderForValue) {
        if (repeatedBuilder == null) {
            ensureItemsIsMutable();
            items.add(builderForValue.build());
            onChanged();
        } else {
            repeatedBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public RecordBuilder addItemBuilderAt(int index, ItemBuilder builderForValue) {
        if (repeatedBuilder == null) {
            ensureItemsIsMutable();
            items.add(index, builderForValue.build());
            onChanged();
        } else {
            repeatedBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    public RecordBuilder addAllItems(Iterable values) {
        if (repeatedBuilder == null) {
            ensureItemsIsMutable();
            MessageLists.addAll(values, items);
            onChanged();
        } else {
            repeatedBuilder.addAllMessages(values);
        }
        return this;
    }

    // List mode swaps in the empty list instead of clearing in place, so a list shared with a
    // built message stays intact.
    public RecordBuilder clearItems() {
        if (repeatedBuilder == null) {
            items = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000001);
            onChanged();
        } else {
            repeatedBuilder.clear();
        }
        return this;
    }

    // Later items shift down one place after the removal.
    public RecordBuilder removeItem(int index) {
        if (repeatedBuilder == null) {
            ensureItemsIsMutable();
            items.remove(index);
            onChanged();
        } else {
            repeatedBuilder.remove(index);
        }
        return this;
    }

    // This method, the two addItemBuilder methods and getItemBuilderList all go through
    // getItemsFieldBuilder, so calling any of them switches the items into field-builder mode.
    public ItemBuilder getItemBuilder(int index) {
        return (ItemBuilder) getItemsFieldBuilder().getBuilder(index);
    }

    public ItemBuilder addItemBuilder() {
        return (ItemBuilder) getItemsFieldBuilder().addBuilder(Item.getDefaultInstance());
    }

    public ItemBuilder addItemBuilder(int index) {
        return (ItemBuilder) getItemsFieldBuilder().addBuilder(index, Item.getDefaultInstance());
    }

    @Override
    public ItemOrBuilder getItemOrBuilder(int index) {
        if (repeatedBuilder == null) {
            return (ItemOrBuilder) items.get(index);
        } else {
            return (ItemOrBuilder) repeatedBuilder.getMessageOrBuilder(index);
        }
    }

    @Override
    public List getItemsOrBuilders() {
        if (repeatedBuilder != null) {
            return repeatedBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(items);
        }
    }

    public List getItemBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
    }
    // Holds either a String or a ByteString; the getters convert between them and cache the
    // result.
    private Object label_ = "";

    @Override
    public boolean hasLabel() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    @Override
    public String getLabel() {
        Object ref = label_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                label_ = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getLabelRaw() {
        Object ref = label_;
        if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            label_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public RecordBuilder setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        label_ = value;
        onChanged();
        return this;
    }

    // Stores the bytes as given, with no UTF-8 check; getLabel decodes them on first read.
    public RecordBuilder setLabelValue(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        label_ = value;
        onChanged();
        return this;
    }

    public RecordBuilder clearLabel() {
        // Resets to the default instance's label as well as dropping the presence bit.
        bitField0 = (bitField0 & ~0x00000002);
        label_ = ElementOption.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }
    // Reads 0 when unset; hasStartTime tells an unset value from an explicit 0.
    private long startTime_;

    @Override
    public boolean hasStartTime() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    @Override
    public long getStartTime() {
        return startTime_;
    }

    public RecordBuilder setStartTime(long value) {
        bitField0 |= 0x00000004;
        startTime_ = value;
        onChanged();
        return this;
    }

    public RecordBuilder clearStartTime() {
        bitField0 = (bitField0 & ~0x00000004);
        startTime_ = 0L;
        onChanged();
        return this;
    }
    // Same rule as startTime_: 0 when unset, with bit 0x8 marking presence.
    private long endTime_;

    @Override
    public boolean hasEndTime() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    @Override
    public long getEndTime() {
        return endTime_;
    }

    public RecordBuilder setEndTime(long value) {
        bitField0 |= 0x00000008;
        endTime_ = value;
        onChanged();
        return this;
    }

    public RecordBuilder clearEndTime() {
        bitField0 = (bitField0 & ~0x00000008);
        endTime_ = 0L;
        onChanged();
        return this;
    }
    // 0.0 when unset; presence is tracked by bit 0x10, not by the value.
    private double ratio_;

    @Override
    public boolean hasRatio() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    @Override
    public double getRatio() {
        return ratio_;
    }

    public RecordBuilder setRatio(double value) {
        bitField0 |= 0x00000010;
        ratio_ = value;
        onChanged();
        return this;
    }

    public RecordBuilder clearRatio() {
        bitField0 = (bitField0 & ~0x00000010);
        ratio_ = 0D;
        onChanged();
        return this;
    }
    // Raw bytes with no string conversion; ByteString.EMPTY until set.
    private ByteString kind_ = ByteString.EMPTY;

    @Override
    public boolean hasKind() {
        return ((bitField0 & 0x00000020) == 0x00000020);
    }

    @Override
    public ByteString getKindValue() {
        return kind_;
    }

    public RecordBuilder setKindName(ByteString value) {
        // Null is rejected so kind_ always holds a ByteString.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000020;
        kind_ = value;
        onChanged();
        return this;
    }

    public RecordBuilder clearKind() {
        bitField0 = (bitField0 & ~0x00000020);
        kind_ = ElementOption.getDefaultInstance().getKindValue();
        onChanged();
        return this;
    }
    // Same dual String or ByteString form and lazy caching as label_.
    private Object note_ = "";

    @Override
    public String getNote() {
        Object ref = note_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                note_ = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getNoteRaw() {
        Object ref = note_;
        if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            note_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public RecordBuilder setNoteText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000040;
        note_ = value;
        onChanged();
        return this;
    }

    // Stores the bytes without a UTF-8 check, like setLabelValue.
    public RecordBuilder setNoteValue(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000040;
        note_ = value;
        onChanged();
        return this;
    }

    public RecordBuilder clearNote() {
        // Resets to the default instance's note and drops bit 0x40.
        bitField0 = (bitField0 & ~0x00000040);
        note_ = ElementOption.getDefaultInstance().getNote();
        onChanged();
        return this;
    }

    @Override
    public boolean hasNoteValue() {
        return ((bitField0 & 0x00000040) == 0x00000040);
    }

    // Moves the item list into a field builder on first use.
    private RepeatedFieldBuilder getItemsFieldBuilder() {
        if (repeatedBuilder == null) {
            // Passes whether items is already this builder's own copy (bit 0x1) so the field
            // builder knows if it may change it; items is then nulled so every later access goes
            // through repeatedBuilder.
            repeatedBuilder = new RepeatedFieldBuilder(items, ((bitField0 & 0x00000001) == 0x00000001), getParentForChildren(), isClean());
            items = null;
        }
        return repeatedBuilder;
    }
    
}
