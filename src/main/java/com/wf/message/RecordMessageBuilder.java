package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for RecordMessage. Each optional field has a presence bit in bits (0x01 status through
 * 0x20 submitted); 0x40 is not presence but marks that items is a private mutable copy. Getters return
 * the stored value whether or not its bit is set, so a cleared field reads back as its default.
 */
public final class RecordMessageBuilder
    extends AbstractBuilder
    implements RecordMessageOrBuilder {

  private int bits;

  private Status status = Status.DEFAULT;

  /**
   * Check if status is set.
   *
   * @return true if status is set.
   */
  @Override
  public boolean hasSlotDelta() {
    return (bits & 0x00000001) == 0x00000001;
  }

  /**
   * Get status value.
   *
   * @return The status value.
   */
  @Override
  public Status getSlotDelta() {
    return status;
  }

  /**
   * Set status value.
   *
   * @param value The status to set.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setSlotDelta(final Status value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bits |= 0x00000001;
    status = value;
    onChanged();
    return this;
  }

  /**
   * Clear status field.
   *
   * @return This builder for chaining.
   */
  public RecordMessageBuilder clearSlotDelta() {
    bits = (bits & ~0x00000001);
    status = Status.DEFAULT;
    onChanged();
    return this;
  }

  private boolean locked = false;

  /**
   * Check if locked is set.
   *
   * @return true if locked is set.
   */
  @Override
  public boolean hasLock() {
    return (bits & 0x00000002) == 0x00000002;
  }

  /**
   * Get locked value.
   *
   * @return The locked value.
   */
  @Override
  public boolean isLock() {
    return locked;
  }

  /**
   * Set locked value.
   *
   * @param value The locked to set.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setLock(final boolean value) {
    bits |= 0x00000002;
    locked = value;
    onChanged();
    return this;
  }

  /**
   * Clear locked field.
   *
   * @return This builder for chaining.
   */
  public RecordMessageBuilder clearLock() {
    bits = (bits & ~0x00000002);
    locked = false;
    onChanged();
    return this;
  }

  private boolean unbookedEffort = false;

  /**
   * Check if unbookedEffort is set.
   *
   * @return true if unbookedEffort is set.
   */
  @Override
  public boolean hasUnbookedEffort() {
    return (bits & 0x00000004) == 0x00000004;
  }

  /**
   * Get unbookedEffort value.
   *
   * @return The unbookedEffort value.
   */
  @Override
  public boolean isUnbookedEffort() {
    return unbookedEffort;
  }

  /**
   * Set unbookedEffort value.
   *
   * @param value The unbookedEffort to set.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setUnbookedEffort(final boolean value) {
    bits |= 0x00000004;
    unbookedEffort = value;
    onChanged();
    return this;
  }

  /**
   * Clear unbookedEffort field.
   *
   * @return This builder for chaining.
   */
  public RecordMessageBuilder clearUnbookedEffort() {
    bits = (bits & ~0x00000004);
    unbookedEffort = false;
    onChanged();
    return this;
  }

  private boolean closed = false;

  /**
   * Check if closed is set.
   *
   * @return true if closed is set.
   */
  @Override
  public boolean hasClosed() {
    return (bits & 0x00000008) == 0x00000008;
  }

  /**
   * Get closed value.
   *
   * @return The closed value.
   */
  @Override
  public boolean isClosed() {
    return closed;
  }

  /**
   * Set closed value.
   *
   * @param value The closed to set.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setClosed(final boolean value) {
    bits |= 0x00000008;
    closed = value;
    onChanged();
    return this;
  }

  /**
   * Clear closed field.
   *
   * @return This builder for chaining.
   */
  public RecordMessageBuilder clearClosed() {
    bits = (bits & ~0x00000008);
    closed = false;
    onChanged();
    return this;
  }

  // holds either a String or a ByteString
  private Object source = "";

  /**
   * Check if source is set.
   *
   * @return true if source is set.
   */
  @Override
  public boolean hasComment() {
    return (bits & 0x00000010) == 0x00000010;
  }

  /**
   * Get source value as text.
   *
   * @return The source value.
   */
  @Override
  public String getComment() {
    // The text form is cached in place of the bytes only when the bytes are valid text. Otherwise
    // every call decodes the bytes again, and the stored bytes are kept unchanged.
    Object ref = source;
    if (!(ref instanceof String)) {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        source = s;
      }
      return s;
    } else {
      return (String) ref;
    }
  }

  /**
   * Get source value as byte text.
   *
   * @return The source bytes.
   */
  @Override
  public ByteString getCommentBytes() {
    Object ref = source;
    if (ref instanceof String) {
      // After conversion the encoded bytes replace the String, so repeated calls reuse them until
      // a getComment call caches text again.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      source = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Set source value from text.
   *
   * @param value The source to set.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setComment(final String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bits |= 0x00000010;
    source = value;
    onChanged();
    return this;
  }

  /**
   * Set source value from byte text.
   *
   * @param value The source bytes to set.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setCommentBytes(final ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bits |= 0x00000010;
    source = value;
    onChanged();
    return this;
  }

  /**
   * Clear source field.
   *
   * @return This builder for chaining.
   */
  public RecordMessageBuilder clearComment() {
    bits = (bits & ~0x00000010);
    // The field is reset to the default instance's comment, while clear() uses a literal "".
    source = RecordMessage.getDefaultInstance().getComment();
    onChanged();
    return this;
  }

  private boolean submitted = false;

  /**
   * Check if submitted is set.
   *
   * @return true if submitted is set.
   */
  @Override
  public boolean hasSubmitted() {
    return (bits & 0x00000020) == 0x00000020;
  }

  /**
   * Get submitted value.
   *
   * @return The submitted value.
   */
  @Override
  public boolean isSubmitted() {
    return submitted;
  }

  /**
   * Set submitted value.
   *
   * @param value The submitted to set.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setSubmitted(final boolean value) {
    bits |= 0x00000020;
    submitted = value;
    onChanged();
    return this;
  }

  /**
   * Clear submitted field.
   *
   * @return This builder for chaining.
   */
  public RecordMessageBuilder clearSubmitted() {
    bits = (bits & ~0x00000020);
    submitted = false;
    onChanged();
    return this;
  }

  private List<Element> items = java.util.Collections.emptyList();

  /**
   * Ensure items list is mutable.
   * Creates a mutable copy if not already done.
   */
  private void ensureItemsIsMutable() {
    // Bit 0x40 clear means items may be shared with a built message or be the immutable empty
    // list, so it is copied before any write. Writing to it in place would change a message
    // already handed out.
    if ((bits & 0x00000040) != 0x00000040) {
      items = new ArrayList<>(items);
      bits |= 0x00000040;
    }
  }

  // list type using repeated builder
  private RepeatedBuilder itemsBuilder;

  /**
   * Get the full items list (builder or raw immutable).
   *
   * @return Unmodifiable view of items list or builder list.
   */
  @Override
  public List<Element> getSlotEpsilon() {
    if (itemsBuilder == null) {
      return java.util.Collections.unmodifiableList(items);
    } else {
      return itemsBuilder.getMessageList();
    }
  }

  /**
   * Get items count (builder or raw list).
   *
   * @return The number of items.
   */
  @Override
  public int getSlotVersionCount() {
    if (itemsBuilder == null) {
      return items.size();
    } else {
      return itemsBuilder.getCount();
    }
  }

  /**
   * Get single item value.
   *
   * @param index
   *          The item index.
   * @return The requested item.
   */
  @Override
  public Element getSlotRow(final int index) {
    if (itemsBuilder == null) {
      return items.get(index);
    } else {
      return (Element) itemsBuilder.getMessage(index);
    }
  }

  /**
   * Set a single item in list.
   *
   * @param index The index.
   * @param value The value to set.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setSlotEpsilon(final int index, final Element value) {
    // A null check is made only on the raw-list path. The builder path hands the value on
    // unchecked.
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items.set(index, value);
      onChanged();
    } else {
      itemsBuilder.setMessage(index, value);
    }
    return this;
  }

  /**
   * Set a single item via its builder.
   *
   * @param index The index.
   * @param value The item builder.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder setSlotEpsilon(final int index, final RecordElement value) {
    // value.build() is called in both branches, so an element that is not initialized throws here.
    // A null builder throws here as well.
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items.set(index, value.build());
      onChanged();
    } else {
      itemsBuilder.setMessage(index, value.build());
    }
    return this;
  }

  /**
   * Add a single item.
   *
   * @param value The value to add.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder addSlotEpsilon(final Element value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items.add(value);
      onChanged();
    } else {
      itemsBuilder.addMessage(value);
    }
    return this;
  }

  /**
   * Add a single item at index.
   *
   * @param index The index.
   * @param value The value to add.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder addSlotEpsilon(final int index, final Element value) {
    if (itemsBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureItemsIsMutable();
      items.add(index, value);
      onChanged();
    } else {
      itemsBuilder.addMessage(index, value);
    }
    return this;
  }

  /**
   * Add a single item via its builder.
   *
   * @param value The item builder.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder addSlotEpsilon(final RecordElement value) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items.add(value.build());
      onChanged();
    } else {
      itemsBuilder.addMessage(value.build());
    }
    return this;
  }

  /**
   * Add a single item at index via its builder.
   *
   * @param index The index.
   * @param value The item builder.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder addSlotEpsilon(final int index, final RecordElement value) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items.add(index, value.build());
      onChanged();
    } else {
      itemsBuilder.addMessage(index, value.build());
    }
    return this;
  }

  /**
   * Add all items from an iterable.
   *
   * @param values The values to add.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder addAllSlotEpsilon(final Iterable values) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      // The whole iterable is added through BaseBuilder.addAll. The list is first made mutable,
      // even when values turns out to be empty.
      BaseBuilder.addAll(values, items);
      onChanged();
    } else {
      itemsBuilder.addAllMessages(values);
    }
    return this;
  }

  /**
   * Clear the items list.
   *
   * @return This builder for chaining.
   */
  public RecordMessageBuilder clearSlotEpsilon() {
    // This drops the list and clears the ownership bit, so the next add starts a new copy. With a
    // field builder, that builder is emptied but stays in use.
    if (itemsBuilder == null) {
      items = java.util.Collections.emptyList();
      bits = (bits & ~0x00000040);
      onChanged();
    } else {
      itemsBuilder.clear();
    }
    return this;
  }

  /**
   * Remove an item from list.
   *
   * @param index The index to remove.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder removeSlotEpsilon(final int index) {
    if (itemsBuilder == null) {
      ensureItemsIsMutable();
      items.remove(index);
      onChanged();
    } else {
      itemsBuilder.remove(index);
    }
    return this;
  }

  /**
   * Get a builder at specific index.
   *
   * @param index The index.
   * @return The item builder.
   */
  public RecordElement getSlotEpsilonBuilder(final int index) {
    // Asking for a builder view moves the field into builder mode for good. Later list operations
    // then go through itemsBuilder.
    return (RecordElement) getItemsFieldBuilder().getBuilder(index);
  }

  /**
   * Get the item or its builder view at index.
   *
   * @param index The index.
   * @return The item view.
   */
  @Override
  public ElementValue getSlotEpsilonOrBuilder(final int index) {
    if (itemsBuilder == null) {
      return items.get(index);
    } else {
      return (ElementValue) itemsBuilder.getMessageOrBuilder(index);
    }
  }

  /**
   * Get items as list of message-or-builders.
   *
   * @return List of ElementValue or builders.
   */
  @Override
  public List<? extends ElementValue> getSlotEpsilonOrBuilderList() {
    if (itemsBuilder != null) {
      return itemsBuilder.getMessageOrBuilderList();
    } else {
      return java.util.Collections.unmodifiableList(items);
    }
  }

  /**
   * Add a new item builder and return it.
   *
   * @return The new item builder.
   */
  public RecordElement addSlotEpsilonBuilder() {
    return (RecordElement) getItemsFieldBuilder().addBuilder(Element.getDefaultInstance());
  }

  /**
   * Add a new item builder at index and return it.
   *
   * @param index The index.
   * @return The new item builder.
   */
  public RecordElement addSlotEpsilonBuilder(final int index) {
    return (RecordElement) getItemsFieldBuilder().addBuilder(index, Element.getDefaultInstance());
  }

  /**
   * Get builder list for items.
   *
   * @return List of builders.
   */
  public List<RecordElement> getSlotEpsilonBuilderList() {
    return getItemsFieldBuilder().getBuilderList();
  }

  /**
   * Get or create items field builder.
   *
   * @return The repeated builder.
   */
  private RepeatedBuilder getItemsFieldBuilder() {
    // On first use the raw list moves into a RepeatedBuilder, which is told through the 0x40 bit
    // whether it may own the list. items is set to null afterwards, so from then on every access
    // must go through itemsBuilder.
    if (itemsBuilder == null) {
      itemsBuilder =
          new RepeatedBuilder(
              items,
              ((bits & 0x00000040) == 0x00000040),
              getParentForChildren(),
              isClean());
      items = null;
    }
    return itemsBuilder;
  }

  /**
   * Private constructor for internal use.
   */
  private RecordMessageBuilder() {
    maybeForceBuilderInitialization();
  }

  /**
   * Private constructor for internal use.
   *
   * @param builderParent Parent builder.
   */
  private RecordMessageBuilder(final BuilderParent builderParent) {
    super(builderParent);
    maybeForceBuilderInitialization();
  }

  /**
   * Will conditionally force initialization.
   */
  private void maybeForceBuilderInitialization() {
    // With alwaysUseFieldBuilders the list goes into builder mode from construction onward.
    if (ReflectionHelper.alwaysUseFieldBuilders) {
      getItemsFieldBuilder();
    }
  }

  /**
   * Create a new builder instance.
   *
   * @return The new builder.
   */
  static RecordMessageBuilder create() {
    return new RecordMessageBuilder();
  }

  /**
   * Get the descriptor.
   *
   * @return The descriptor.
   */
  public static final Descriptor getDescriptor() {
    return ResourceRegistry.getSlotXi();
  }

  /**
   * Get the descriptor of this builder's type.
   *
   * @return The descriptor.
   */
  @Override
  public Descriptor getDescriptorForType() {
    return ResourceRegistry.getSlotXi();
  }

  /**
   * Get initialized builder access table.
   *
   * @return The access table.
   */
  @Override
  public FieldAccessorTable internalGetFieldAccessorTable() {
    return ResourceRegistry.getSlotGimel()
        .ensureFieldAccessorsInitialized(RecordMessage.class, RecordMessageBuilder.class);
  }

  /**
   * Reset all fields to their defaults.
   *
   * @return This builder for chaining.
   */
  @Override
  public RecordMessageBuilder clear() {
    // Every field is reset to its default and its presence bit is cleared. The field builder, if
    // any, is emptied but kept.
    super.clear();
    status = Status.DEFAULT;
    bits = (bits & ~0x00000001);
    locked = false;
    bits = (bits & ~0x00000002);
    unbookedEffort = false;
    bits = (bits & ~0x00000004);
    closed = false;
    bits = (bits & ~0x00000008);
    source = "";
    bits = (bits & ~0x00000010);
    submitted = false;
    bits = (bits & ~0x00000020);
    if (itemsBuilder == null) {
      items = java.util.Collections.emptyList();
      bits = (bits & ~0x00000040);
    } else {
      itemsBuilder.clear();
    }
    return this;
  }

  /**
   * Check if all items and the base fields are initialized.
   *
   * @return true if everything is initialized.
   */
  @Override
  public final boolean isInitialized() {
    // Each item must be initialized before the base check is made. An empty list passes this loop.
    for (int i = 0; i < getSlotVersionCount(); i++) {
      if (!getSlotRow(i).isInitialized()) {
        return false;
      }
    }
    if (!isInitializedBase()) {
      return false;
    }
    return true;
  }

  /**
   * Clone the builder.
   *
   * @return The cloned builder.
   */
  @Override
  public RecordMessageBuilder clone() {
    // The copy is made by building a partial message and merging it into a new builder. Because
    // buildPartial freezes a mutable list, both builders then share it until one of them writes.
    return create().mergeFrom(buildPartial());
  }

  /**
   * Get default instance.
   *
   * @return The default instance.
   */
  @Override
  public RecordMessage getDefaultInstanceForType() {
    return RecordMessage.getDefaultInstance();
  }

  /**
   * Build and validate.
   *
   * @return The built message.
   */
  @Override
  public RecordMessage build() {
    // buildPartial runs first and may freeze the items list even when validation then throws.
    RecordMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Build without validation.
   *
   * @return The partially built message.
   */
  @Override
  public RecordMessage buildPartial() {
    RecordMessage result = new RecordMessage(this, null);
    int localBits = 0;
    // Presence bits are copied one by one into a fresh mask, while the values are always copied. A
    // field that was never set still passes its default, but without a presence bit.
    if ((bits & 0x00000001) == 0x00000001) {
      localBits |= 0x00000001;
    }
    result.setStatus(status);
    if ((bits & 0x00000002) == 0x00000002) {
      localBits |= 0x00000002;
    }
    result.setLocked(locked);
    if ((bits & 0x00000004) == 0x00000004) {
      localBits |= 0x00000004;
    }
    result.setUnbookedEffort(unbookedEffort);
    if ((bits & 0x00000008) == 0x00000008) {
      localBits |= 0x00000008;
    }
    result.setClosed(closed);
    if ((bits & 0x00000010) == 0x00000010) {
      localBits |= 0x00000010;
    }
    result.setSource(source);
    if ((bits & 0x00000020) == 0x00000020) {
      localBits |= 0x00000020;
    }
    result.setSubmitted(submitted);
    // If the list was mutable it is wrapped unmodifiable and 0x40 is cleared before being handed
    // to the result. The next edit then copies it again instead of changing the built message.
    if (itemsBuilder == null) {
      if ((bits & 0x00000040) == 0x00000040) {
        items = java.util.Collections.unmodifiableList(items);
        bits = (bits & ~0x00000040);
      }
      result.setItems(items);
    } else {
      result.setItems(itemsBuilder.build());
    }
    // Only bits 0x01 to 0x20 reach the message; 0x40 is builder state and is never copied.
    result.setBitField(localBits);
    onBuilt();
    return result;
  }

  /**
   * Merge given instance into this builder.
   *
   * @param other The other message.
   * @return This builder for chaining.
   */
  public RecordMessageBuilder mergeFrom(final RecordMessage other) {
    // Merging the shared default instance is skipped because it cannot carry any set field, list
    // item or extension.
    if (other != RecordMessage.getDefaultInstance()) {
      // merge simple
      if (other.hasSlotDelta()) {
        setSlotDelta(other.getSlotDelta());
      }
      if (other.hasLock()) {
        setLock(other.isLock());
      }
      if (other.hasUnbookedEffort()) {
        setUnbookedEffort(other.isUnbookedEffort());
      }
      if (other.hasClosed()) {
        setClosed(other.isClosed());
      }
      // The stored object is copied as it is, String or ByteString, without going through
      // setComment. Bytes are therefore not converted to text at merge time.
      if (other.hasComment()) {
        bits |= 0x00000010;
        source = other.source;
        onChanged();
      }
      if (other.hasSubmitted()) {
        setSubmitted(other.isSubmitted());
      }
      // merge list
      if (itemsBuilder == null) {
        if (!other.items.isEmpty()) {
          // When this list is empty, the other message's list is shared rather than copied, and
          // 0x40 is cleared so the first write here makes a copy. When both lists have items they
          // are concatenated, other's after ours.
          if (items.isEmpty()) {
            items = other.items;
            bits = (bits & ~0x00000040);
          } else {
            ensureItemsIsMutable();
            items.addAll(other.items);
          }
          onChanged();
        }
      } else {
        if (!other.items.isEmpty()) {
          // An empty field builder is dropped so that the other list can be shared the same way.
          // It is rebuilt over that list only when alwaysUseFieldBuilders is set.
          if (itemsBuilder.isEmpty()) {
            itemsBuilder.dispose();
            itemsBuilder = null;
            items = other.items;
            bits = (bits & ~0x00000040);
            itemsBuilder =
                ReflectionHelper.alwaysUseFieldBuilders
                    ? getItemsFieldBuilder()
                    : null;
          } else {
            itemsBuilder.addAllMessages(other.items);
          }
        }
      }
      // merge extension and unknown fields
      this.mergeExtensionFields(other);
      this.mergeUnknownFields(other.getUnknownFields());
    }
    return this;
  }

  /**
   * Merge from another message.
   *
   * @param other The other message.
   * @return This builder for chaining.
   */
  @Override
  public RecordMessageBuilder mergeFrom(final MessageType other) {
    // Only a RecordMessage takes the typed merge. Any other message type falls back to the generic
    // merge in the superclass.
    if (other instanceof RecordMessage) {
      return mergeFrom((RecordMessage) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Merge from code input stream.
   *
   * @param input The input stream.
   * @param extensionRegistry The extension registry.
   * @return This builder for chaining.
   * @throws IOException If reading fails.
   */
  @Override
  public RecordMessageBuilder mergeFrom(
      final CodedReader2 input, final ExtensionRegistry extensionRegistry)
      throws IOException {
    RecordMessage parsedMessage = null;
    try {
      parsedMessage = (RecordMessage) RecordMessage.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (final CodedDataException e) {
      // On a parse failure, whatever was read before the error is still merged in the finally
      // block, and then the exception is rethrown. The builder may therefore hold a partial result
      // even though the call throws.
      parsedMessage = (RecordMessage) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
}
