/*
 * Collects three optional boolean flags and a repeated list of ElementOption entries, then turns
 * them into a TrackRecord through build or buildPartial. Presence is tracked in bitField: bits 1,
 * 2 and 4 mark enabled, flag two and flag three as set, and bit 8 marks items as a private mutable
 * list owned by this builder. The list lives either in items or, once getItemsFieldBuilder has
 * run, in itemsBuilder, and every item method checks which store is current before acting. Values
 * arrive via setters or mergeFrom, and parsing from a stream feeds its message into that same
 * merge.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackRecordBuilder extends AbstractBuilder implements TrackRecordOrBuilder {
   private boolean enabled;
   private boolean active;
   private boolean flagThree;
   /**
    * Starts as the shared empty list, is copied into an ArrayList by ensureItemsIsMutable before
    * the first edit, and is set to null once itemsBuilder takes over.
    */
   private List items = Collections.emptyList();
   /**
    * Holds the presence and ownership bits; the clearing masks -2, -3, -5 and -9 each drop exactly
    * one of the bits 1, 2, 4 and 8.
    */
   private int bitField;
   /**
    * Null until getItemsFieldBuilder first runs; while it is non-null it holds the list and items
    * is not read.
    */
   private RepeatedFieldBuilder itemsBuilder;

   public static final Descriptor getStaticDescriptor() {
      return ResourceRegistry.getSlotSource();
   }

   @Override
   public FieldAccessorTable internalGetFieldAccessorTable() {
      return ResourceRegistry.getSlotZeta().ensureFieldAccessorsInitialized(TrackRecord.class, TrackRecordBuilder.class);
   }

   private TrackRecordBuilder() {
      this.maybeForceBuilderInitialization();
   }

   private TrackRecordBuilder(BuilderParent parent) {
      super(parent);
      this.maybeForceBuilderInitialization();
   }

   public TrackRecordBuilder(BuilderParent parent, InitMarker marker) {
      this(parent);
   }

   private void maybeForceBuilderInitialization() {
      // Creating the field builder up front makes every later item call route through itemsBuilder
      // from the start.
      if (ReflectionHelper.alwaysUseFieldBuilders) {
         this.getItemsFieldBuilder();
      }

   }

   private static TrackRecordBuilder create() {
      return new TrackRecordBuilder();
   }

   public static TrackRecordBuilder newBuilder() {
      return create();
   }

   @Override
   public TrackRecordBuilder clear() {
      // Each flag is reset together with its presence bit, so hasEnabled and the others report
      // unset afterwards; the list is emptied in whichever store is current, without switching
      // back from itemsBuilder.
      super.clear();
      this.enabled = false;
      this.bitField &= -2;
      this.active = false;
      this.bitField &= -3;
      this.flagThree = false;
      this.bitField &= -5;
      if (this.itemsBuilder == null) {
         this.items = Collections.emptyList();
         this.bitField &= -9;
      } else {
         this.itemsBuilder.clear();
      }

      return this;
   }

   @Override
   public TrackRecordBuilder clone() {
      // Copies by building a partial message and merging it into a fresh builder, so unset flags
      // stay unset in the copy and uninitialized items cause no exception.
      return create().mergeFrom(this.buildPartial());
   }

   @Override
   public Descriptor getDescriptorForType() {
      return ResourceRegistry.getSlotSource();
   }

   @Override
   public TrackRecord getDefaultInstanceForType() {
      return TrackRecord.getDefaultInstance();
   }

   @Override
   public TrackRecord build() {
      // buildPartial does no initialization check; build adds it and throws, carrying the partial
      // result, when that result reports itself uninitialized.
      TrackRecord result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public TrackRecord buildPartial() {
      TrackRecord result = new TrackRecord(this, null);
      int from_bitField = this.bitField;
      // Only presence bits 1, 2 and 4 are carried into the message, since bit 8 is builder
      // ownership state. Flag values are copied whether set or not, so an unset flag arrives as
      // false with its bit clear.
      int to_bitField = 0;
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      TrackRecord.setEnabled(result, this.enabled);
      if ((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      TrackRecord.setFlagTwo(result, this.active);
      if ((from_bitField & 4) == 4) {
         to_bitField |= 4;
      }

      TrackRecord.setFlagThree(result, this.flagThree);
      if (this.itemsBuilder == null) {
         if ((this.bitField & 8) == 8) {
            // Wrapping the owned list read-only and clearing bit 8 hands it to the message; the
            // next edit here goes through ensureItemsIsMutable and copies it first, so the built
            // message never sees later changes.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -9;
         }

         TrackRecord.setItems(result, this.items);
      } else {
         TrackRecord.setItems(result, this.itemsBuilder.build());
      }

      TrackRecord.setBitField(result, to_bitField);
      this.onBuilt();
      return result;
   }

   @Override
   public TrackRecordBuilder mergeFrom(Message other) {
      // Another TrackRecord takes the field-by-field merge below; any other message type goes to
      // the base class merge.
      if (other instanceof TrackRecord) {
         return this.mergeFrom((TrackRecord)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public TrackRecordBuilder mergeFrom(TrackRecord other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == TrackRecord.getDefaultInstance()) {
         return this;
      } else {
         // Only flags the other message has set overwrite this builder's values and mark them
         // present; unset ones leave the current values alone.
         if (other.hasEnabled()) {
            this.setEnabled(other.isEnabled());
         }

         if (other.hasFlagTwo()) {
            this.setFlagTwo(other.isActive());
         }

         if (other.hasFlagThreeValue()) {
            this.setFlagThree(other.hasFlagThree());
         }

         if (this.itemsBuilder == null) {
            if (!TrackRecord.getItems(other).isEmpty()) {
               // With no items of its own, the builder shares the other message's list and clears
               // bit 8 instead of copying. For example, after sharing [a, b], a call to addItem(c)
               // makes ensureItemsIsMutable copy to a new [a, b, c], leaving the other message
               // untouched.
               if (this.items.isEmpty()) {
                  this.items = TrackRecord.getItems(other);
                  this.bitField &= -9;
               } else {
                  this.ensureItemsIsMutable();
                  this.items.addAll(TrackRecord.getItems(other));
               }

               this.onChanged();
            }
         } else if (!TrackRecord.getItems(other).isEmpty()) {
            // An empty field builder holds nothing, so it is replaced by the other message's list.
            // It is rebuilt at once only when field builders are forced.
            if (this.itemsBuilder.isEmpty()) {
               this.itemsBuilder.dispose();
               this.itemsBuilder = null;
               this.items = TrackRecord.getItems(other);
               this.bitField &= -9;
               this.itemsBuilder = ReflectionHelper.alwaysUseFieldBuilders ? this.getItemsFieldBuilder() : null;
            } else {
               this.itemsBuilder.addAllMessages(TrackRecord.getItems(other));
            }
         }

         // Extension and unknown fields are merged after the known fields, taking them from the
         // other message as well.
         this.mergeExtensionFields(other);
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   @Override
   public final boolean isInitialized() {
      // The loop reads through getItem, so it checks items in whichever store is current; one
      // uninitialized item makes the whole builder report false.
      for(int i = 0; i < this.getItemCount(); ++i) {
         if (!this.getItem(i).isInitialized()) {
            return false;
         }
      }

      if (this.isItemsInitialized()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public TrackRecordBuilder mergeFrom(CodedReader input, ExtensionRegistry extensionRegistry) throws IOException {
      // Stays null if parsing fails before any partial message exists, and then nothing is merged.
      TrackRecord parsedMessage = null;

      try {
         parsedMessage = (TrackRecord)TrackRecord.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidDataException e) {
         // The partial message recovered from the exception is merged in the finally block before
         // the exception propagates, so fields read before the failure still reach this builder.
         parsedMessage = (TrackRecord)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
         }

      }

      return this;
   }

   @Override
   public boolean hasEnabled() {
      // Presence comes from bit 1, apart from the value, so a flag set to false still reports
      // present.
      return (this.bitField & 1) == 1;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   public TrackRecordBuilder setEnabled(boolean value) {
      this.bitField |= 1;
      this.enabled = value;
      this.onChanged();
      return this;
   }

   public TrackRecordBuilder clearFlagEnabled() {
      // Clearing the bit as well as the value means a later buildPartial leaves bit 1 clear in the
      // message.
      this.bitField &= -2;
      this.enabled = false;
      this.onChanged();
      return this;
   }

   @Override
   public boolean hasFlagTwo() {
      return (this.bitField & 2) == 2;
   }

   @Override
   public boolean isActive() {
      return this.active;
   }

   public TrackRecordBuilder setFlagTwo(boolean value) {
      this.bitField |= 2;
      this.active = value;
      this.onChanged();
      return this;
   }

   public TrackRecordBuilder clearFlagTwo() {
      this.bitField &= -3;
      this.active = false;
      this.onChanged();
      return this;
   }

   @Override
   public boolean hasFlagThree() {
      // Returns the stored value of flag three; its presence is reported by hasFlagThreeValue
      // through bit 4.
      return this.flagThree;
   }

   @Override
   public boolean hasFlagThreeValue() {
      return (this.bitField & 4) == 4;
   }

   public TrackRecordBuilder setFlagThree(boolean value) {
      this.bitField |= 4;
      this.flagThree = value;
      this.onChanged();
      return this;
   }

   public TrackRecordBuilder clearFlagThree() {
      this.bitField &= -5;
      this.flagThree = false;
      this.onChanged();
      return this;
   }

   /**
    * Copy-on-write guard: while bit 8 is clear, items may be the shared empty list, a list handed
    * out by buildPartial or one taken from another message, so it is copied into a new ArrayList
    * before any change.
    */
   private void ensureItemsIsMutable() {
      if ((this.bitField & 8) != 8) {
         this.items = new ArrayList(this.items);
         this.bitField |= 8;
      }

   }

   @Override
   public List getItemsList() {
      // On the plain-list path a read-only view is returned, so callers cannot change the
      // builder's list through it.
      return this.itemsBuilder == null ? Collections.unmodifiableList(this.items) : this.itemsBuilder.getMessageList();
   }

   @Override
   public int getItemCount() {
      return this.itemsBuilder == null ? this.items.size() : this.itemsBuilder.getCount();
   }

   @Override
   public ElementOption getItem(int index) {
      return this.itemsBuilder == null ? (ElementOption)this.items.get(index) : (ElementOption)this.itemsBuilder.getMessage(index);
   }

   /**
    * Replaces the entry at index; on the plain-list path a null value is refused with
    * NullPointerException, while the other path passes value straight to itemsBuilder.
    */
   public TrackRecordBuilder setItem(int index, ElementOption value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.set(index, value);
         this.onChanged();
      } else {
         this.itemsBuilder.setMessage(index, value);
      }

      return this;
   }

   public TrackRecordBuilder setItem(int index, RecordBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         // The nested builder is built right away and its current state stored, so later edits to
         // builderForValue do not reach this list.
         this.items.set(index, builderForValue.build());
         this.onChanged();
      } else {
         this.itemsBuilder.setMessage(index, builderForValue.build());
      }

      return this;
   }

   public TrackRecordBuilder addItem(ElementOption value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.add(value);
         this.onChanged();
      } else {
         this.itemsBuilder.addMessage(value);
      }

      return this;
   }

   public TrackRecordBuilder addItem(int index, ElementOption value) {
      if (this.itemsBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.ensureItemsIsMutable();
         this.items.add(index, value);
         this.onChanged();
      } else {
         this.itemsBuilder.addMessage(index, value);
      }

      return this;
   }

   public TrackRecordBuilder addItem(RecordBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.add(builderForValue.build());
         this.onChanged();
      } else {
         this.itemsBuilder.addMessage(builderForValue.build());
      }

      return this;
   }

   public TrackRecordBuilder addItem(int index, RecordBuilder builderForValue) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.add(index, builderForValue.build());
         this.onChanged();
      } else {
         this.itemsBuilder.addMessage(index, builderForValue.build());
      }

      return this;
   }

   /**
    * Appends values in iteration order to the owned list through ListHelper.addAll, or to
    * itemsBuilder when it is active.
    */
   public TrackRecordBuilder addAllItems(Iterable values) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         ListHelper.addAll(values, this.items);
         this.onChanged();
      } else {
         this.itemsBuilder.addAllMessages(values);
      }

      return this;
   }

   public TrackRecordBuilder clearItems() {
      if (this.itemsBuilder == null) {
         // The plain list is swapped for the shared empty list and bit 8 dropped rather than
         // emptied in place, since it may still be shared with a built message.
         this.items = Collections.emptyList();
         this.bitField &= -9;
         this.onChanged();
      } else {
         this.itemsBuilder.clear();
      }

      return this;
   }

   public TrackRecordBuilder removeItem(int index) {
      if (this.itemsBuilder == null) {
         this.ensureItemsIsMutable();
         this.items.remove(index);
         this.onChanged();
      } else {
         this.itemsBuilder.remove(index);
      }

      return this;
   }

   public RecordBuilder getItemBuilder(int index) {
      // Calling this forces the switch to itemsBuilder, after which all item methods use the field
      // builder.
      return (RecordBuilder)this.getItemsFieldBuilder().getBuilder(index);
   }

   @Override
   public ElementType getItemOrBuilder(int index) {
      return this.itemsBuilder == null ? (ElementType)this.items.get(index) : (ElementType)this.itemsBuilder.getMessageOrBuilder(index);
   }

   @Override
   public List getItemsOrBuilderList() {
      return this.itemsBuilder != null ? this.itemsBuilder.getMessageListReadOnly() : Collections.unmodifiableList(this.items);
   }

   public RecordBuilder addItemBuilder() {
      // Appends a default ElementOption entry through the field builder and returns the builder
      // for that entry, switching to itemsBuilder first if needed.
      return (RecordBuilder)this.getItemsFieldBuilder().addBuilder(ElementOption.getDefaultInstance());
   }

   public RecordBuilder addItemBuilder(int index) {
      return (RecordBuilder)this.getItemsFieldBuilder().addBuilder(index, ElementOption.getDefaultInstance());
   }

   public List getItemsBuilderList() {
      return this.getItemsFieldBuilder().getBuilderList();
   }

   // Switches from the plain list to the nested field builder on first use.
   private RepeatedFieldBuilder getItemsFieldBuilder() {
      if (this.itemsBuilder == null) {
         // Passing bit 8 tells the field builder whether the list it receives may be changed in
         // place; nulling items afterwards leaves no path reading the abandoned list.
         this.itemsBuilder = new RepeatedFieldBuilder(this.items, (this.bitField & 8) == 8, this.getParentForChildren(), this.isClean());
         this.items = null;
      }

      return this.itemsBuilder;
   }

   @Override
   public BaseBuilder cloneBuilder() {
      // Delegates to clone, so the copy is built from a partial message and shares its list only
      // until either side's next edit copies it.
      return this.clone();
   }
}
