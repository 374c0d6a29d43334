/*
 * Builds ListMessage values holding a repeated field of ElementRef entries, kept in one of two
 * modes: a plain list, or a RepeatedFieldBuilder once nested element builders are requested or
 * AbstractMessage2.alwaysUseFieldBuilders is on. Every accessor and mutator checks which mode is
 * active and forwards to it. Bit 0 of bitField records whether the list is a private mutable copy,
 * which lets built messages and merged inputs share a list until this builder writes. build and
 * buildPartial produce the message; the mergeFrom overloads accept another message or a coded
 * stream.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends BuilderBase implements MessageLite {
   /**
    * Bit 0 (0x1) set means list is this builder's own mutable ArrayList; clear means it may be
    * shared or read-only and must be copied before any write.
    */
   private int bitField;

   /**
    * Element storage in list mode; null once nestedBuilder has moved the elements into builder.
    */
   private List<ElementRef> list;
   /**
    * Non-null only in builder mode; while set, every element operation goes through it instead of
    * list.
    */
   private RepeatedFieldBuilder<ElementRef, ElementBuilder, ElementOrBuilder> builder;

   public static ListMessageBuilder create() {
      return newInstance();
   }

   @Override
   public Builder cloneBuilder() {
      return clone();
   }

   public static final Descriptor descriptor() {
      return ResourceRegistry.getSlotMem();
   }

   @Override
   public FieldAccessorTable internalGetFieldAccessorTable() {
      return ResourceRegistry.getSlotZayin().getFieldAccessorTable(ListMessage.class, ListMessageBuilder.class);
   }

   /**
    * Starts in list mode with a shared empty list and bit 0 clear, so the first write allocates an
    * ArrayList.
    */
   private ListMessageBuilder() {
      list = Collections.emptyList();
      maybeForceBuilders();
   }

   /**
    * The marker argument only selects this overload; construction is the same as with the parent
    * alone.
    */
   public ListMessageBuilder(BuilderParent parent, BuilderMarker marker) {
      this(parent);
   }

   private ListMessageBuilder(BuilderParent parent) {
      super(parent);
      list = Collections.emptyList();
      maybeForceBuilders();
   }

   /**
    * Switches to builder mode at once when the global alwaysUseFieldBuilders flag is on.
    */
   private void maybeForceBuilders() {
      if (AbstractMessage2.alwaysUseFieldBuilders) {
         this.nestedBuilder();
      }
   }

   private static ListMessageBuilder newInstance() {
      return new ListMessageBuilder();
   }

   @Override
   public Descriptor getDescriptor() {
      return ResourceRegistry.getSlotMem();
   }

   @Override
   public ListMessage getDefaultInstanceForType() {
      return ListMessage.getDefaultInstance();
   }

   @Override
   public ListMessage build() {
      ListMessage result = buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      }
      return result;
   }

   @Override
   public ListMessage buildPartial() {
      ListMessage result = new ListMessage(this, null);
      if (builder != null) {
         ListMessage.setElements(result, builder.build());
      } else {

         // Freezes the private list and clears bit 0: the message keeps this list, and any later
         // edit here makes a fresh copy through ensureMutableList instead of changing the built
         // message.
         if ((bitField & 0x00000001) == 0x00000001) {
            list = Collections.unmodifiableList(list);
            bitField = (bitField & ~0x00000001);
         }
         ListMessage.setElements(result, list);
      }
      onBuilt();
      return result;
   }

   @Override
   public ListMessageBuilder clear() {
      super.clear();
      // Clearing keeps the current mode: builder mode is emptied in place rather than dropped.
      if (builder == null) {
         list = Collections.emptyList();
         bitField = (bitField & ~0x00000001);
      } else {
         builder.clear();
      }
      return this;
   }

   @Override
   public ListMessageBuilder clone() {
      // Copies by building a partial snapshot, which also freezes this builder's list, and merging
      // it into a fresh builder, so copying never runs the initialization check.
      return newInstance().mergeFrom(buildPartial());
   }

   @Override
   public ListMessageBuilder mergeFrom(MessageType other) {
      // Only ListMessage takes the typed merge; any other message type goes to the generic merge
      // in the superclass.
      if (other instanceof ListMessage) {
         return mergeFrom((ListMessage)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public ListMessageBuilder mergeFrom(ListMessage other) {
      // Merging the default instance returns at once, so its unknown fields are not merged either.
      if (other == ListMessage.getDefaultInstance()) {
         return this;
      }
      if (builder == null) {
         if (!ListMessage.getElements(other).isEmpty()) {
            // An empty local list adopts the other message's list and clears bit 0, deferring the
            // copy until this builder writes; a non-empty one is copied and appended to, e.g.
            // local [a] and other [b, c] give [a, b, c].
            if (list.isEmpty()) {
               list = ListMessage.getElements(other);
               bitField = (bitField & ~0x00000001);
            } else {
               ensureMutableList();
               list.addAll(ListMessage.getElements(other));
            }
            onChanged();
         }
      } else {
         if (!ListMessage.getElements(other).isEmpty()) {
            // An empty nested builder is discarded in favour of the other message's list,
            // returning to list mode unless alwaysUseFieldBuilders makes a new nested builder
            // around that list.
            if (builder.isEmpty()) {
               builder.dispose();
               builder = null;
               list = ListMessage.getElements(other);
               bitField = (bitField & ~0x00000001);
               builder = AbstractMessage2.alwaysUseFieldBuilders ?
                     nestedBuilder() : null;
            } else {
               builder.addAllMessages(ListMessage.getElements(other));
            }
         }  
      }
      // Unknown fields are merged in both modes, even when other has no elements.
      this.mergeUnknownFields(other.getUnknownFields());
      return this;
   }

   @Override
   public final boolean isInitialized() {
      // An empty list counts as initialized; the first element whose isInitialized is false ends
      // the scan.
      for (int i = 0; i < getElementsCount(); i++) {
         if (!getElement(i).isInitialized()) {
            return false;
         }
      }
      return true;
   }

   @Override
   public ListMessageBuilder mergeFrom(
         CodedReader2 input, ExtensionRegistry extensionRegistry)
            throws IOException {
      // Whatever was parsed before a failure is still merged in the finally block before the
      // InvalidDataException propagates, so a failed read leaves its partial elements in this
      // builder.
      ListMessage parsedMessage = null;
      try {
         parsedMessage = ListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidDataException e) {
         parsedMessage = (ListMessage) e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
         }
      }
      return this;
   }

   private void ensureMutableList() {
      // Copies into a new ArrayList only when bit 0 is clear, so shared or frozen lists are never
      // written; calls after the first cost nothing until the bit is cleared again.
      if (!((bitField & 0x00000001) == 0x00000001)) {
         list = new ArrayList<ElementRef>(list);
         bitField |= 0x00000001;
       }
   }

   @Override
   public List<ElementRef> getElementsList() {
      // List mode returns a read-only view over the current list object, which stops tracking
      // edits once a later copy replaces list.
      if (builder == null) {
         return Collections.unmodifiableList(list);
      } else {
         return builder.getMessageList();
      }
   }
   @Override
   public int getElementsCount() {
      if (builder == null) {
         return list.size();
      } else {
         return builder.getCount();
      }
   }
   @Override
   public ElementRef getElement(int index) {
      if (builder == null) {
         return list.get(index);
      } else {
         return builder.getMessage(index);
      }
   }
   public ListMessageBuilder setElement(
         int index, ElementRef value) {
      if (builder == null) {
         // Null is rejected here only in list mode; in builder mode the value goes straight to
         // RepeatedFieldBuilder.
         if (value == null) {
            throw new NullPointerException();
         }
         ensureMutableList();
         list.set(index, value);
         onChanged();
      } else {
         builder.set(index, value);
      }
      return this;
   }
   public ListMessageBuilder setElement(
         int index, ElementBuilder builderForValue) {
      // Stores the message produced by builderForValue.build() at this moment, not the builder
      // itself.
      if (builder == null) {
         ensureMutableList();
         list.set(index, builderForValue.build());
         onChanged();
      } else {
         builder.set(index, builderForValue.build());
      }
      return this;
   }
   public ListMessageBuilder addElement(ElementRef value) {
      if (builder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         ensureMutableList();
         list.add(value);
         onChanged();
      } else {
         builder.addMessage(value);
      }
      return this;
   }
   public ListMessageBuilder addElement(
         int index, ElementRef value) {
      if (builder == null) {
         if (value == null) {
            throw new NullPointerException();
         }
         ensureMutableList();
         list.add(index, value);
         onChanged();
      } else {
         builder.addMessage(index, value);
      }
      return this;
   }
   public ListMessageBuilder addElement(ElementBuilder builderForValue) {
      if (builder == null) {
         ensureMutableList();
         list.add(builderForValue.build());
         onChanged();
      } else {
         builder.addMessage(builderForValue.build());
      }
      return this;
   }
   public ListMessageBuilder addElement(
         int index, ElementBuilder builderForValue) {
      if (builder == null) {
         ensureMutableList();
         list.add(index, builderForValue.build());
         onChanged();
      } else {
         builder.addMessage(index, builderForValue.build());
      }
      return this;
   }
   public ListMessageBuilder addAllElements(
         Iterable<? extends ElementRef> values) {
      if (builder == null) {
         ensureMutableList();
         // Builders.addAll appends the values only after ensureMutableList has made list private.
         Builders.addAll(values, list);
         onChanged();
      } else {
         builder.addAllMessages(values);
      }
      return this;
   }
   public ListMessageBuilder clearElements() {
      // Resets to the shared empty list rather than clearing in place, so a list already handed to
      // a built message stays intact.
      if (builder == null) {
         list = Collections.emptyList();
         bitField = (bitField & ~0x00000001);
         onChanged();
      } else {
         builder.clear();
      }
      return this;
   }
   public ListMessageBuilder removeElement(int index) {
      // An out-of-range index fails in ArrayList.remove after the private copy has already been
      // made.
      if (builder == null) {
         ensureMutableList();
         list.remove(index);
         onChanged();
      } else {
         builder.remove(index);
      }
      return this;
   }
   @Override
   public ElementOrBuilder getElementOrBuilder(
         int index) {
      if (builder == null) {
         return list.get(index);  } else {
            return builder.getMessageOrBuilder(index);
         }
   }
   /**
    * Requesting an element builder forces builder mode, so later calls route through
    * RepeatedFieldBuilder until a merge into an empty nested builder drops it.
    */
   public ElementBuilder getBuilderAt(int index) {
      return nestedBuilder().getBuilder(index);
   }
   @Override
   public List<? extends ElementOrBuilder> getElementsOrBuilderList() {
      if (builder != null) {
         return builder.getMessageOrBuilderList();
      } else {
         return Collections.unmodifiableList(list);
      }
   }
   /**
    * Appends a builder seeded with the default ElementRef and returns it for editing in place.
    */
   public ElementBuilder addElementBuilder() {
      return nestedBuilder().addBuilder(ElementRef.getDefaultInstance());
   }
   public ElementBuilder addBuilder(
         int index) {
      return nestedBuilder().addBuilder(index, ElementRef.getDefaultInstance());
   }
   public List<ElementBuilder>
   getBuilderList() {
      return nestedBuilder().getBuilderList();
   }
   /**
    * Lazily moves the elements into a RepeatedFieldBuilder, passing whether list is privately
    * owned (bit 0), the parent builder and the clean state; list is then nulled so no path reads
    * stale list-mode data.
    */
   private RepeatedFieldBuilder<ElementRef, ElementBuilder, ElementOrBuilder> nestedBuilder() {
      if (builder == null) {
         builder = new RepeatedFieldBuilder<ElementRef, ElementBuilder, ElementOrBuilder>(list, ((bitField & 0x00000001) == 0x00000001), getParentBuilder(), isClean());
         list = null;
      }
      return builder;
   }
}
