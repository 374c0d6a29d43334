/*
 * Builds a Message from four text fields, two int fields, mode, kind and a nested Reference value,
 * and records whether each was set as a bit in flags2. Setters and merges set the field's bit and
 * call onChanged, and clear methods reset both the field and its bit. buildPartial copies every
 * field and the bit mask into a new Message without checks, and build adds an isInitialized check
 * that looks only at the nested value. The nested value lives in the plain value field until
 * getFieldBuilder or forced initialization creates valueBuilder. After that, the value methods
 * read and write through valueBuilder.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;

public final class MessageBuilder extends BuilderBase implements com.wf.message.MessageBuilderOwner {
 // presence bits: 1 name, 2 count, 4 mode, 8 kind, 16 title, 32 summary, 64 note, 128 offset, 256 value
 private int flags2;
 // name, title, summary and note hold either a String or its ByteString form
 private Object name = "";
 private int count;
 private int offset;
 /**
  * Holds Mode.DEFAULT even when unset, so only hasMode, not the value, tells whether mode was set.
  */
 private Mode mode = Mode.DEFAULT;
 private Presence kind = Presence.DEFAULT;
 private Object title = "";
 private Object summary = "";
 private Object note = "";
 /**
  * Null once valueBuilder exists, because getFieldBuilderInternal moves the value there; read it
  * through getValue instead of directly.
  */
 private Reference value = Reference.getDefaultInstance();
 // once created, holds the value instead of the plain field
 private RequiredSet valueBuilder;

 /**
  * An absent value always passes the check, so this throws only when the value is set but its own
  * isInitialized is false.
  */
 @Override
 public Message build() {
  Message result = buildPartial();
  if (!result.isInitialized()) {
   throw newUninitializedMessageException(result);
  }
  return result;
 }

 /**
  * Marks the value present and switches to the nested builder before returning it. Edits made
  * through it reach the next buildPartial, which builds from valueBuilder. Example:
  * newBuilder().getFieldBuilder() makes hasValue true with a default Reference.
  */
 public ReferenceBuilder getFieldBuilder() {
  flags2 |= 256;
  onChanged();
  return (ReferenceBuilder) getFieldBuilderInternal()
      .getBuilder();
 }

 /**
  * With no nested builder, a present value that is not the default is merged field by field with
  * other; otherwise other replaces it outright. Example: after clearValue, the next mergeValue
  * simply stores other.
  */
 public MessageBuilder mergeValue(Reference other) {
  if (valueBuilder == null) {
   if (((flags2 & 256) == 256) &&
       value != Reference.getDefaultInstance()) {
    value =
     Reference.newBuilder(value).mergeFrom(other).buildPartial();
   } else {
    value = other;
   }
   onChanged();
  } else {
   // This path leaves the merge to the nested builder and does not call onChanged itself.
   valueBuilder.mergeValue(other);
  }
  flags2 |= 256;
  return this;
 }

 @Override
 public String getSummary() {
  Object currentSummary = summary;
  // A ByteString form is decoded on every call; it is cached back as a String only when valid
  // UTF-8, so invalid bytes stay as bytes and are never lost.
  if (!(currentSummary instanceof String)) {
   ByteString dsrc = ((ByteString) currentSummary);
   String s = dsrc.toStringUtf8();
   if (dsrc.isValidUtf8()) {
    summary = s;
   }
   return s;
  } else {
   return (String) currentSummary;
  }
 }

 @Override
 public ByteString getSummaryBytes() {
  Object currentSummary = summary;
  // Converts the String to ByteString once and keeps that form, so repeated byte reads reuse it.
  if (currentSummary instanceof String) {
   ByteString dsrc = ByteString.copyFromUtf8((String) currentSummary);
   summary = dsrc;
   return dsrc;
  } else {
   return (ByteString) currentSummary;
  }
 }

 /**
  * Resets each field to its default and drops its bit. An existing nested builder is cleared and
  * kept rather than discarded, so later value calls still go through it.
  */
 @Override
 public MessageBuilder clear() {
  super.clear();
  name = "";
  flags2 = flags2 & ~1;
  count = 0;
  flags2 = flags2 & ~2;
  mode = Mode.DEFAULT;
  flags2 = flags2 & ~4;
  kind = Presence.DEFAULT;
  flags2 = flags2 & ~8;
  title = "";
  flags2 = flags2 & ~16;
  summary = "";
  flags2 = flags2 & ~32;
  note = "";
  flags2 = flags2 & ~64;
  offset = 0;
  flags2 = flags2 & ~128;
  if (valueBuilder == null) {
   value = Reference.getDefaultInstance();
  } else {
   valueBuilder.clear();
  }
  flags2 = flags2 & ~256;
  return this;
 }

 /**
  * Null is rejected before any state changes, so a failed call leaves both the bit and the old
  * summary in place.
  */
 public MessageBuilder setSummary(String newSummary) {
  if (newSummary == null) {
   throw new NullPointerException();
  }
  flags2 |= 32;
  summary = newSummary;
  onChanged();
  return this;
 }

 @Override
 public MessageBuilder mergeFrom(BaseMessage other) {
  // Messages of this exact type take the field-wise merge; any other type falls back to the base
  // class merge.
  if (other instanceof Message) {
   return mergeFrom((Message) other);
  } else {
   super.mergeFrom(other);
   return this;
  }
 }

 @Override
 public String getNote() {
  Object currentNote = note;
  if (!(currentNote instanceof String)) {
   ByteString dsrc = ((ByteString) currentNote);
   String s = dsrc.toStringUtf8();
   if (dsrc.isValidUtf8()) {
    note = s;
   }
   return s;
  } else {
   return (String) currentNote;
  }
 }

 /**
  * Created on first need from the current value. Value is then set to null so that only the
  * builder holds the data.
  */
 private RequiredSet getFieldBuilderInternal() {
  if (valueBuilder == null) {
   valueBuilder = new RequiredSet(getValue(), getParentForChildren(), isClean());
   value = null;
  }
  return valueBuilder;
 }

 @Override
 public boolean hasMode() {
  return ((flags2 & 4) == 4);
 }

 /**
  * Both constructors may create the nested builder at once when alwaysUseFieldBuilders is on.
  */
 private MessageBuilder() {
  maybeForceBuilderInitialization();
 }

 private MessageBuilder(BuilderParent builderParent) {
  super(builderParent);
  maybeForceBuilderInitialization();
 }

 /**
  * Delegates to the private constructor that attaches this builder to builderParent.
  */
 public MessageBuilder(BuilderParent builderParent, ConstructorMarker marker) {
  this(builderParent);
 }

 /**
  * Whatever was parsed is merged even when parsing fails. The catch takes the partial message, and
  * the finally merges it before the exception propagates. A successful parse merges the whole
  * message.
  */
 @Override
 public MessageBuilder mergeFrom(CodedReader input, ExtensionRegistry registry) throws IOException {
  Message parsed = null;
  try {
   parsed = (Message) Message.PARSER.parsePartialFrom(input, registry);
  } catch (InvalidDataException e) {
   parsed = (Message) e.getUnfinishedMessage();
   throw e;
  } finally {
   if (!(parsed == null)) {
    mergeFrom(parsed);
   }
  }
  return this;
 }

 @Override
 public MessageBuilder clone() {
  // Copies by building a partial message and merging it into a new builder that has no parent;
  // presence bits carry over because mergeFrom checks each has-method.
  return create().mergeFrom(buildPartial());
 }

 public MessageBuilder clearOffset() {
  flags2 = flags2 & ~128;
  offset = 0;
  onChanged();
  return this;
 }

 public MessageBuilder setTitle(String newTitle) {
  if (newTitle == null) {
   throw new NullPointerException();
  }
  flags2 |= 16;
  title = newTitle;
  onChanged();
  return this;
 }

 /**
  * Calls build() on the given builder and stores the result in whichever holder is active.
  */
 public MessageBuilder setValue(ReferenceBuilder builderForValue) {
  if (valueBuilder == null) {
   value = builderForValue.build();
   onChanged();
  } else {
   valueBuilder.setValue(builderForValue.build());
  }
  flags2 |= 256;
  return this;
 }

 /**
  * Copies only the fields present in other, so absent ones keep this builder's values. Plain
  * fields are overwritten, the nested value is merged, and unknown fields are merged last. Merging
  * the default instance returns at once and changes nothing.
  */
 public MessageBuilder mergeFrom(Message other) {
  if (other == Message.getDefaultInstance()) {
   return this;
  }
  if (other.hasName()) {
   flags2 |= 1;
   // The raw String-or-ByteString form is copied directly, so merging never decodes the text.
   name = Message.getNameRaw(other);
   onChanged();
  }
  if (other.hasCount()) {
   // setCount sets the presence bit and calls onChanged, the same steps the text branches spell
   // out.
   setCount(other.getCount());
  }
  if (other.hasMode()) {
   setMode(other.getMode());
  }
  if (other.hasKind()) {
   setKind(other.getKind());
  }
  if (other.hasTitle()) {
   flags2 |= 16;
   title = Message.getTitleRaw(other);
   onChanged();
  }
  if (other.hasSummary()) {
   flags2 |= 32;
   summary = Message.getSummaryRaw(other);
   onChanged();
  }
  if (other.hasNote()) {
   flags2 |= 64;
   note = Message.getNoteRaw(other);
   onChanged();
  }
  if (other.hasOffset()) {
   setOffset(other.getOffset());
  }
  if (other.hasValue()) {
   // mergeValue combines an existing non-default value with other's instead of replacing it.
   mergeValue(other.getValue());
  }
  mergeUnknownFields(other.getUnknownFields());
  return this;
 }

 /**
  * Copies every field whatever its bit, so an unset field reaches the Message as its default while
  * its has-method stays false. The nested value is built from valueBuilder when one exists. No
  * initialization check runs here.
  */
 @Override
 public Message buildPartial() {
  Message result = new Message(this, null);
  // toBits collects bits 1 to 128 one at a time, and bit 256 is added into allBits at the end.
  // Example: flags2 with name, summary and value set (1 + 32 + 256) gives a mask of 289.
  int fromBits = flags2;
  int toBits = 0;
  if ((fromBits & 1) == 1) {
   toBits = 1;
  }
  Message.setName(result, name);
  if ((fromBits & 2) == 2) {
   toBits |= 2;
  }
  Message.setCount(result, count);
  if ((fromBits & 4) == 4) {
   toBits |= 4;
  }
  Message.setMode(result, mode);
  if ((fromBits & 8) == 8) {
   toBits |= 8;
  }
  Message.setKind(result, kind);
  if ((fromBits & 16) == 16) {
   toBits |= 16;
  }
  Message.setTitle(result, title);
  if ((fromBits & 32) == 32) {
   toBits |= 32;
  }
  Message.setSummary(result, summary);
  if ((fromBits & 64) == 64) {
   toBits |= 64;
  }
  Message.setNote(result, note);
  if ((fromBits & 128) == 128) {
   toBits |= 128;
  }
  Message.setOffset(result, offset);
  int allBits = toBits;
  if ((fromBits & 256) == 256) {
   allBits |= 256;
  }
  if (valueBuilder == null) {
   Message.setValue(result, value);
  } else {
   Message.setValue(result, (Reference) valueBuilder.build());
  }
  Message.setFlags(result, allBits);
  onBuilt();
  return result;
 }

 public MessageBuilder setMode(Mode newMode) {
  if (newMode == null) {
   throw new NullPointerException();
  }
  flags2 |= 4;
  mode = newMode;
  onChanged();
  return this;
 }

 public MessageBuilder clearMode() {
  flags2 = flags2 & ~4;
  mode = Mode.DEFAULT;
  onChanged();
  return this;
 }

 /**
  * As in clear, an existing nested builder is cleared in place rather than dropped.
  */
 public MessageBuilder clearValue() {
  if (valueBuilder == null) {
   value = Reference.getDefaultInstance();
   onChanged();
  } else {
   valueBuilder.clear();
  }
  flags2 = flags2 & ~256;
  return this;
 }

 /**
  * With a nested builder this returns that builder's current message, not the plain field, which
  * is null then.
  */
 @Override
 public Reference getValue() {
  if (valueBuilder == null) {
   return value;
  } else {
   return (Reference) valueBuilder.getMessage();
  }
 }

 @Override
 public ByteString getNameBytes() {
  // Swaps a String name for its UTF-8 bytes; a later getName decodes them and caches the String
  // back if they are valid.
  Object currentName = name;
  if (currentName instanceof String) {
   ByteString dsrc = ByteString.copyFromUtf8((String) currentName);
   name = dsrc;
   return dsrc;
  } else {
   return (ByteString) currentName;
  }
 }

 public MessageBuilder clearKind() {
  flags2 = flags2 & ~8;
  kind = Presence.DEFAULT;
  onChanged();
  return this;
 }

 @Override
 public boolean hasKind() {
  return ((flags2 & 8) == 8);
 }

 @Override
 public boolean hasSummary() {
  return ((flags2 & 32) == 32);
 }

 @Override
 public int getCount() {
  return count;
 }

 /**
  * Stores the bytes as given. If they are not valid UTF-8, getNote decodes them on every call and
  * never caches the String.
  */
 public MessageBuilder setNoteBytes(ByteString bytes) {
  if (bytes == null) {
   throw new NullPointerException();
  }
  flags2 |= 64;
  note = bytes;
  onChanged();
  return this;
 }

 public MessageBuilder setNote(String newNote) {
  if (newNote == null) {
   throw new NullPointerException();
  }
  flags2 |= 64;
  note = newNote;
  onChanged();
  return this;
 }

 public MessageBuilder setNameBytes(ByteString bytes) {
  if (bytes == null) {
   throw new NullPointerException();
  }
  flags2 |= 1;
  name = bytes;
  onChanged();
  return this;
 }

 public MessageBuilder setName(String newName) {
  if (newName == null) {
   throw new NullPointerException();
  }
  flags2 |= 1;
  name = newName;
  onChanged();
  return this;
 }

 private static MessageBuilder create() {
  return new MessageBuilder();
 }

 /**
  * Returns the same copy as clone, typed as CloneableBuilder.
  */
 @Override
 public CloneableBuilder cloneBuilder() {
  return clone();
 }

 public MessageBuilder setTitleBytes(ByteString bytes) {
  if (bytes == null) {
   throw new NullPointerException();
  }
  flags2 |= 16;
  title = bytes;
  onChanged();
  return this;
 }

 @Override
 public String getTitle() {
  Object currentTitle = title;
  if (!(currentTitle instanceof String)) {
   ByteString dsrc = ((ByteString) currentTitle);
   String s = dsrc.toStringUtf8();
   if (dsrc.isValidUtf8()) {
    title = s;
   }
   return s;
  } else {
   return (String) currentTitle;
  }
 }

 public MessageBuilder clearCount() {
  flags2 = flags2 & ~2;
  count = 0;
  onChanged();
  return this;
 }

 @Override
 public boolean hasName() {
  return ((flags2 & 1) == 1);
 }

 /**
  * Any int is accepted; setting 0 still marks count as present, unlike clearCount, which also
  * drops the bit.
  */
 public MessageBuilder setCount(int newCount) {
  flags2 |= 2;
  count = newCount;
  onChanged();
  return this;
 }

 @Override
 public Mode getMode() {
  return mode;
 }

 @Override
 public Presence getKind() {
  return kind;
 }

 @Override
 public boolean hasTitle() {
  return ((flags2 & 16) == 16);
 }

 @Override
 public boolean hasNote() {
  return ((flags2 & 64) == 64);
 }

 @Override
 public boolean hasValue() {
  return ((flags2 & 256) == 256);
 }

 @Override
 public boolean hasCount() {
  return ((flags2 & 2) == 2);
 }

 @Override
 public int getOffset() {
  return offset;
 }

 /**
  * The title is reset to the default instance's title, read through getTitle, rather than to a
  * literal.
  */
 public MessageBuilder clearTitle() {
  flags2 = flags2 & ~16;
  title = Message.getDefaultInstance().getTitle();
  onChanged();
  return this;
 }

 /**
  * When the global alwaysUseFieldBuilders switch is on, the nested builder is created during
  * construction, so the value is held by valueBuilder from the start.
  */
 private void maybeForceBuilderInitialization() {
  if (MessageBase.alwaysUseFieldBuilders) {
   getFieldBuilderInternal();
  }
 }

 public MessageBuilder setSummaryBytes(ByteString bytes) {
  if (bytes == null) {
   throw new NullPointerException();
  }
  flags2 |= 32;
  summary = bytes;
  onChanged();
  return this;
 }

 public MessageBuilder clearName() {
  flags2 = flags2 & ~1;
  name = Message.getDefaultInstance().getName();
  onChanged();
  return this;
 }

 public MessageBuilder clearNote() {
  flags2 = flags2 & ~64;
  note = Message.getDefaultInstance().getNote();
  onChanged();
  return this;
 }

 /**
  * Returns valueBuilder's getMessageOrBuilder result when a nested builder exists, otherwise the
  * stored value, without building anything.
  */
 @Override
 public ReferenceOrBuilder getValueOrBuilder() {
  return valueBuilder != null ? (ReferenceOrBuilder) valueBuilder.getMessageOrBuilder() : value;
 }

 public MessageBuilder setOffset(int newOffset) {
  flags2 |= 128;
  offset = newOffset;
  onChanged();
  return this;
 }

 public MessageBuilder setKind(Presence newKind) {
  if (newKind == null) {
   throw new NullPointerException();
  }
  flags2 |= 8;
  kind = newKind;
  onChanged();
  return this;
 }

 @Override
 public boolean hasOffset() {
  return ((flags2 & 128) == 128);
 }

 @Override
 public Message getDefaultInstanceForType() {
  return Message.getDefaultInstance();
 }

 @Override
 public Descriptor getDescriptorForType() {
  return Reflection.getDescriptor();
 }

 /**
  * Makes sure the accessors for Message and this builder are set up, then returns the shared
  * table.
  */
 @Override
 public MessageBuilderField getFieldAccessorTable() {
  return Reflection.internalGetFieldAccessorTable().ensureFieldAccessorsInitialized(
   Message.class, MessageBuilder.class);
 }

 /**
  * Only the nested value can make this builder uninitialized. An absent value counts as
  * initialized, whatever its default holds.
  */
 @Override
 public final boolean isInitialized() {
  if (!hasValue()) {
   return true;
  }
  return getValue().isInitialized();
 }

 public MessageBuilder clearSummary() {
  flags2 = flags2 & ~32;
  summary = Message.getDefaultInstance().getSummary();
  onChanged();
  return this;
 }

 @Override
 public ByteString getTitleBytes() {
  Object currentTitle = title;
  if (currentTitle instanceof String) {
   ByteString dsrc = ByteString.copyFromUtf8((String) currentTitle);
   title = dsrc;
   return dsrc;
  } else {
   return (ByteString) currentTitle;
  }
 }

 public static final Descriptor getStaticDescriptor() {
  return Reflection.getDescriptor();
 }

 /**
  * Replaces the value rather than merging it, and sets the presence bit on both paths.
  */
 public MessageBuilder setValue(Reference newValue) {
  if (valueBuilder == null) {
   // The null check runs only on this path. With a nested builder, null handling is left to
   // valueBuilder.setValue.
   if (newValue == null) {
    throw new NullPointerException();
   }
   value = newValue;
   onChanged();
  } else {
   valueBuilder.setValue(newValue);
  }
  flags2 |= 256;
  return this;
 }

 /**
  * Follows the same decode-and-cache rule as getSummary; a name set through setNameBytes with
  * invalid UTF-8 is decoded again on every call.
  */
 @Override
 public String getName() {
  Object currentName = name;
  if (!(currentName instanceof String)) {
   ByteString dsrc = ((ByteString) currentName);
   String s = dsrc.toStringUtf8();
   if (dsrc.isValidUtf8()) {
    name = s;
   }
   return s;
  } else {
   return (String) currentName;
  }
 }

 @Override
 public ByteString getNoteBytes() {
  Object currentNote = note;
  if (currentNote instanceof String) {
   ByteString dsrc = ByteString.copyFromUtf8((String) currentNote);
   note = dsrc;
   return dsrc;
  } else {
   return (ByteString) currentNote;
  }
 }

 /**
  * Returns a builder with no parent, every field at its default and flags2 at zero.
  */
 public static MessageBuilder newBuilder() {
  return create();
 }
}
