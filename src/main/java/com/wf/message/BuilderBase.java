/*
 * Holds the builder state and merge logic shared by all builders. Unknown fields are kept as an
 * immutable set that each merge replaces. Parsing goes through the default instance's parser and
 * then merges the parsed message, including a partial one when parsing fails. A builder nested
 * under a parent reports its first change after a build through BuilderParent.markDirty, tracked
 * by isClean. Subclasses supply buildPartial and getDefaultInstanceForType and override
 * mergeMessage for their own type.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.UninitializedMessageException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public abstract class BuilderBase implements Builder, BuilderLite, CloneableBuilder, MessageLiteBuilder {
    /**
     * Null for a top-level builder, in which case the clean flag never turns on and no parent is
     * notified.
     */
    private BuilderParent builderParent;
    /**
     * Created once on first request and reused, so all child builders share one callback into this
     * builder.
     */
    private BuilderParent meAsParent;
    /**
     * True only from onBuilt on a parented builder until the next change. It starts false, so
     * changes made before the first build notify nobody.
     */
    private boolean isClean;
    private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

    protected BuilderBase() {
        this(null);
    }

    protected BuilderBase(BuilderParent parent) {
        builderParent = parent;
    }

    /**
     * Dispatch order: BaseMessage first, then a same-class check against the default instance.
     * Merging the default instance itself is a no-op, and any other class throws
     * IllegalArgumentException.
     */
    public BuilderBase mergeFrom(MessageType other) {
        if (other instanceof BaseMessage) {
            return mergeFrom((BaseMessage) other);
        }
        if (other.getClass() != getDefaultInstanceForType().getClass()) {
            throw new IllegalArgumentException();
        }
        if (other != getDefaultInstanceForType()) {
            mergeUnknownFields(((AbstractMessage2) other).getUnknownFields());
        }
        return this;
    }

    /**
     * The base version goes through mergeFrom(MessageType); DataMessageBuilder overrides it to
     * merge its own type directly.
     */
    protected BuilderBase mergeMessage(Object other) {
        return mergeFrom((MessageType) other);
    }

    public BuilderBase mergeFrom(BaseMessage other) {
        if (other instanceof AnyMessage) {
            return mergeFrom((AnyMessage) other);
        }
        throw new IllegalArgumentException();
    }

    public BuilderBase mergeFrom(AnyMessage other) {
        throw new IllegalArgumentException();
    }

    /**
     * On InvalidDataException, the finally block merges the partially parsed message before the
     * exception propagates, so the builder keeps what was read. On any other exception, parsed
     * stays null and nothing is merged.
     */
    public BuilderBase mergeFrom(CodedReader2 in, ExtensionRegistry extensionRegistry) throws IOException {
        Object parsed = null;
        try {
            parsed = ((MessageDescriptor) getDefaultInstanceForType()).getParserForType().parsePartialFrom(in, extensionRegistry);
        } catch (InvalidDataException e) {
            parsed = e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeMessage(parsed);
            }
        }
        return this;
    }

    public BuilderBase mergeFrom(CodedReader in, ExtensionRegistry extensionRegistry) throws IOException {
        // The cast selects the CodedReader2 overload rather than recursing into this method;
        // CodedReader extends CodedReader2, so it always succeeds.
        return mergeFrom((CodedReader2) in, extensionRegistry);
    }

    @SuppressWarnings("unchecked")
    public <T> T build() {
        // buildPartial must return an AbstractMessage2; any other type fails here with
        // ClassCastException.
        AbstractMessage2 result = (AbstractMessage2) buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return (T) result;
    }

    public abstract Object buildPartial();

    /**
     * Copies by merging a partial build into a fresh builder taken from the default instance.
     */
    public BuilderBase clone() {
        return ((BuilderBase) ((AbstractMessage2) getDefaultInstanceForType()).newBuilderForType()).mergeMessage(buildPartial());
    }

    public Object cloneBuilder() {
        return clone();
    }

    public BuilderBase clear() {
        // Resets only the unknown fields; a subclass's own fields are reset only if it overrides
        // clear.
        unknownFields = UnknownFieldSet.getDefaultInstance();
        onChanged();
        return this;
    }

    public abstract Object getDefaultInstanceForType();

    public Descriptor getDescriptorForType() {
        return ((FieldAccessorTable) internalGetFieldAccessorTable()).descriptor;
    }

    public Object getFieldAccessorTable() {
        return internalGetFieldAccessorTable();
    }

    /**
     * Uses the message's own lookup when it is an AbstractMessage2, and otherwise the shared
     * per-class cache directly.
     */
    public Object internalGetFieldAccessorTable() {
        Object message = getDefaultInstanceForType();
        return message instanceof AbstractMessage2
                ? ((AbstractMessage2) message).internalGetFieldAccessorTable()
                : AbstractMessage2.accessorTableOf(message.getClass());
    }

    public boolean isInitialized() {
        return true;
    }

    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public BuilderBase mergeUnknownFields(FieldTable other) {
        // Builds a new set from the old one and then the other, so the previous set object is
        // never changed in place.
        unknownFields = UnknownFieldSet.newBuilder().mergeFrom(unknownFields).mergeFrom(other).build();
        onChanged();
        return this;
    }

    /**
     * Notifies the parent only for the first change after a build and then clears isClean, so a
     * run of changes causes one markDirty call.
     */
    protected void onChanged() {
        if (isClean && builderParent != null) {
            builderParent.markDirty();
            isClean = false;
        }
    }

    /**
     * Only a parented builder becomes clean, so a top-level builder never triggers markDirty.
     */
    protected void onBuilt() {
        if (builderParent != null) {
            isClean = true;
        }
    }

    protected RuntimeException newUninitializedMessageException(Object message) {
        // The exception carries an empty list of missing fields.
        return new UninitializedMessageException(Collections.<String>emptyList());
    }

    protected RuntimeException newUninitialized(Object message) {
        return newUninitializedMessageException(message);
    }

    protected BuilderParent getParentForChildren() {
        if (meAsParent == null) {
            meAsParent = new BuilderParent() {
                @Override
                public void markDirty() {
                    onChanged();
                }
            };
        }
        return meAsParent;
    }

    protected BuilderParent getParentBuilder() {
        return builderParent;
    }

    protected boolean isClean() {
        return isClean;
    }

    /**
     * This base has no repeated field: the list is empty, the count is 0, and any index throws
     * IndexOutOfBoundsException from the empty list.
     */
    public List getRepeatedFieldList() {
        return Collections.emptyList();
    }

    public int getRepeatedFieldCount() {
        return getRepeatedFieldList().size();
    }

    public Element getRepeatedField(int index) {
        return (Element) getRepeatedFieldList().get(index);
    }

    public ElementOrBuilder getRepeatedFieldOrBuilder(int index) {
        return (ElementOrBuilder) getRepeatedFieldOrBuilderList().get(index);
    }

    public List getRepeatedFieldOrBuilderList() {
        return getRepeatedFieldList();
    }
}
