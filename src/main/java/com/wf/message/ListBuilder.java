/*
 * Builder for Message, whose single repeated field holds Element values. Elements live in one of
 * two stores. In list mode they sit in `list`, with bit 0x1 of bitField recording whether that
 * list is a private ArrayList. In field-builder mode they sit in a RepeatedFieldBuilder and `list`
 * is null. Each accessor and mutator branches on whether fieldBuilder is null. Lists adopted from
 * other messages, or handed to a built message, are shared until the next edit copies them.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListBuilder
        extends BuilderBase
        {

    /**
     * Bit 0x1 is set only while `list` is an ArrayList owned by this builder; it is cleared
     * whenever `list` may be shared, such as an empty list, another message's list, or a list
     * frozen by buildPartial.
     */
    private int bitField;
    private List list = Collections.emptyList();
    /**
     * Once non-null it owns the elements and `list` is null; only the mergeFrom(Message) path can
     * drop it again.
     */
    private RepeatedFieldBuilder fieldBuilder;

    private ListBuilder() {
        // With BuilderConfig.alwaysUseFieldBuilders set, the builder enters field-builder mode at
        // construction.
        maybeForceBuilderInitialization();
    }

    public ListBuilder(BuilderParent parent, ConstructorMarker marker) {
        this(parent);
    }

    private ListBuilder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    public static ListBuilder newBuilder() {
        return create();
    }

    @Override
    public BuilderLite cloneBuilder() {
        return this.clone();
    }

    public static final Descriptor getDescriptor() {
        return Reflection.getSlotPhi();
    }

    @Override
    public final boolean isInitialized() {
        // Reports initialized unconditionally; build instead checks the built Message.
        return true;
    }

    @Override
    public FieldAccessorTable getFieldAccessorTable() {
        return Reflection.getSlotBeta().ensureFieldAccessorTable(
                Message.class, ListBuilder.class);
    }

    private static ListBuilder create() {
        return new ListBuilder();
    }

    @Override
    public ListBuilder clear() {
        super.clear();
        // List mode resets to the shared empty list and clears ownership; field-builder mode
        // empties the field builder but stays in that mode.
        if (fieldBuilder == null) {
            list = Collections.emptyList();
            bitField = (bitField & ~0x00000001);
        } else {
            fieldBuilder.clear();
        }
        return this;
    }

    public ListBuilder mergeFrom(Message other) {
        // Merging the default instance is a no-op, tested by identity.
        if (other == Message.getDefaultInstance()) {
            return this;
        }
        if (fieldBuilder == null) {
            if (!Message.getElements(other).isEmpty()) {
                // An empty builder adopts the other message's list without copying and clears the
                // bit, so the next edit copies it instead of changing the other message's
                // elements.
                if (list.isEmpty()) {
                    list = Message.getElements(other);
                    bitField = (bitField & ~0x00000001);
                } else {
                    ensureMutableList();
                    list.addAll(Message.getElements(other));
                }
                onChanged();
            }
        } else {
            if (!Message.getElements(other).isEmpty()) {
                // An empty field builder is discarded and the other list is adopted as in list
                // mode; a field builder is recreated only when alwaysUseFieldBuilders is set.
                if (fieldBuilder.isEmpty()) {
                    fieldBuilder.dispose();
                    fieldBuilder = null;
                    list = Message.getElements(other);
                    bitField = (bitField & ~0x00000001);
                    fieldBuilder =
                            BuilderConfig.alwaysUseFieldBuilders
                                    ? getFieldBuilder()
                                    : null;
                } else {
                    fieldBuilder.addAllMessages(Message.getElements(other));
                }
            }
        }
        // Unknown fields merge even when the other message has no elements.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    private void maybeForceBuilderInitialization() {
        if (BuilderConfig.alwaysUseFieldBuilders) {
            getFieldBuilder();
        }
    }

    @Override
    public ListBuilder mergeFrom(CodedReader2 input,
                                 ExtensionRegistry extensionRegistry)
            throws IOException {
        Message parsedMessage = null;
        // If parsing fails with InvalidDataException, the unfinished message is merged in the
        // finally block before the exception propagates, so the builder keeps the partial data; a
        // successful parse is merged by the same block.
        try {
            parsedMessage =
                    (Message) Message.PARSER.parse(input, extensionRegistry);
        } catch (InvalidDataException e) {
            parsedMessage = (Message) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public Message buildPartial() {
        Message result = new Message(this, null);
        if (fieldBuilder == null) {
            // An owned list is wrapped read-only and its bit cleared, so the result shares it; a
            // later edit on this builder copies first and leaves the result unchanged.
            if (((bitField & 0x00000001) == 0x00000001)) {
                list = Collections.unmodifiableList(list);
                bitField = (bitField & ~0x00000001);
            }
            Message.setElements(result, list);
        } else {
            Message.setElements(result, fieldBuilder.buildList());
        }
        onBuilt();
        return result;
    }

    @Override
    public ListBuilder clone() {
        // The fresh builder is empty, so mergeFrom adopts the partial result's list rather than
        // copying each element.
        return ListBuilder.create().mergeFrom(buildPartial());
    }

    @Override
    public Message build() {
        // Differs from buildPartial only by throwing newUninitialized when the result is not
        // initialized.
        Message result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitialized(result);
        }
        return result;
    }

    @Override
    public ListBuilder mergeFrom(AnyMessage other) {
        // Message instances take the typed merge; any other message goes to the superclass merge.
        if (other instanceof Message) {
            return mergeFrom((Message) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    @Override
    public Message getDefaultInstanceForType() {
        return Message.getDefaultInstance();
    }

    @Override
    public Descriptor getDescriptorForType() {
        return Reflection.getSlotPhi();
    }

    private void ensureMutableList() {
        // Copy-on-write: after an adopted list, the bit is 0, so the first add copies into a new
        // ArrayList and sets the bit, and later adds skip the copy.
        if (!((bitField & 0x00000001) == 0x00000001)) {
            list = new ArrayList(list);
            bitField |= 0x00000001;
        }
    }

    @Override
    public List getRepeatedFieldList() {
        if (fieldBuilder == null) {
            // The read-only view keeps callers from changing the list without going through
            // ensureMutableList.
            return Collections.unmodifiableList(list);
        } else {
            return fieldBuilder.getMessageList();
        }
    }

    @Override
    public int getRepeatedFieldCount() {
        if (fieldBuilder == null) {
            return list.size();
        } else {
            return fieldBuilder.getCount();
        }
    }

    @Override
    public Element getRepeatedField(int index) {
        if (fieldBuilder == null) {
            return (Element) list.get(index);
        } else {
            return (Element) fieldBuilder.getMessage(index);
        }
    }

    public ListBuilder setRepeatedField(int index, Element value) {
        if (fieldBuilder == null) {
            // In list mode a null value is rejected here, before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMutableList();
            list.set(index, value);
            onChanged();
        } else {
            fieldBuilder.setMessage(index, value);
        }
        return this;
    }

    public ListBuilder setRepeatedField(int index,
                                        RecordElement builderForValue) {
        if (fieldBuilder == null) {
            ensureMutableList();
            // The element stored is the result of builderForValue.build() in both modes, not the
            // builder itself.
            list.set(index, builderForValue.build());
            onChanged();
        } else {
            fieldBuilder.setMessage(index, builderForValue.build());
        }
        return this;
    }

    public ListBuilder addRepeatedField(Element value) {
        if (fieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMutableList();
            list.add(value);
            onChanged();
        } else {
            fieldBuilder.addMessage(value);
        }
        return this;
    }

    public ListBuilder addRepeatedField(int index, Element value) {
        if (fieldBuilder == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMutableList();
            list.add(index, value);
            onChanged();
        } else {
            fieldBuilder.addMessage(index, value);
        }
        return this;
    }

    public ListBuilder addRepeatedField(RecordElement builderForValue) {
        if (fieldBuilder == null) {
            ensureMutableList();
            list.add(builderForValue.build());
            onChanged();
        } else {
            fieldBuilder.addMessage(builderForValue.build());
        }
        return this;
    }

    public ListBuilder addAllRepeatedField(Iterable values) {
        if (fieldBuilder == null) {
            ensureMutableList();
            // CollectionHelper.addAll appends each value to the now-owned list.
            CollectionHelper.addAll(values, list);
            onChanged();
        } else {
            fieldBuilder.addAllMessages(values);
        }
        return this;
    }

    public RecordElement addRepeatedFieldBuilder() {
        // Always switches to field-builder mode, appending a builder seeded from the Element
        // default instance.
        return (RecordElement) getFieldBuilder().addBuilder(
                Element.getDefaultInstance());
    }

    public RecordElement addRepeatedFieldBuilder(int index) {
        return (RecordElement) getFieldBuilder().addBuilder(
                index, Element.getDefaultInstance());
    }

    @Override
    public ElementOrBuilder getRepeatedFieldOrBuilder(int index) {
        if (fieldBuilder == null) {
            return (ElementOrBuilder) list.get(index);
        } else {
            return (ElementOrBuilder) fieldBuilder.getMessageOrBuilder(index);
        }
    }

    @Override
    public List getRepeatedFieldOrBuilderList() {
        if (fieldBuilder != null) {
            return fieldBuilder.getMessageOrBuilderList();
        } else {
            return Collections.unmodifiableList(list);
        }
    }

    public RecordElement getRepeatedFieldBuilder(int index) {
        // Like addRepeatedFieldBuilder, this and getBuilderList force field-builder mode.
        return (RecordElement) getFieldBuilder().getBuilder(index);
    }

    public List getBuilderList() {
        return getFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder getFieldBuilder() {
        if (fieldBuilder == null) {
            // The current list and its ownership bit are handed over, so the field builder knows
            // whether it may change that list in place; `list` is then nulled so only the field
            // builder holds elements.
            fieldBuilder = new RepeatedFieldBuilder(list, ((bitField & 0x00000001) == 0x00000001), getParentForChildren(), isClean());
            list = null;
        }
        return fieldBuilder;
    }

    public ListBuilder removeRepeatedField(int index) {
        if (fieldBuilder == null) {
            ensureMutableList();
            list.remove(index);
            onChanged();
        } else {
            fieldBuilder.remove(index);
        }
        return this;
    }

    public ListBuilder addRepeatedField(int index, RecordElement builderForValue) {
        if (fieldBuilder == null) {
            ensureMutableList();
            list.add(index, builderForValue.build());
            onChanged();
        } else {
            fieldBuilder.addMessage(index, builderForValue.build());
        }
        return this;
    }

    public ListBuilder clearRepeatedFields() {
        if (fieldBuilder == null) {
            list = Collections.emptyList();
            bitField = (bitField & ~0x00000001);
            // Unlike clear, this calls onChanged in list mode.
            onChanged();
        } else {
            fieldBuilder.clear();
        }
        return this;
    }

}
