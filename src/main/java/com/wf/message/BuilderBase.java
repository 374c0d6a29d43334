package com.wf.message;

import com.google.protobuf.UninitializedMessageException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public abstract class BuilderBase implements Builder, BuilderLite, CloneableBuilder, MessageLiteBuilder {
    private BuilderParent builderParent;
    private BuilderParent meAsParent;
    private boolean isClean;
    private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

    protected BuilderBase() {
        this(null);
    }

    protected BuilderBase(BuilderParent parent) {
        builderParent = parent;
    }

    public BuilderBase mergeFrom(MessageType other) {
        if (other instanceof BaseMessage) {
            return mergeFrom((BaseMessage) other);
        }
        throw new IllegalArgumentException();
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

    public BuilderBase mergeFrom(CodedReader2 in, ExtensionRegistry extensionRegistry) throws IOException {
        return mergeFrom(new CodedReader(in.input), extensionRegistry);
    }

    public BuilderBase mergeFrom(CodedReader in, ExtensionRegistry extensionRegistry) throws IOException {
        return mergeFrom((CodedReader2) in, extensionRegistry);
    }

    public abstract Object buildPartial();

    public abstract BuilderBase clone();

    public Object cloneBuilder() {
        return clone();
    }

    public BuilderBase clear() {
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

    public Object internalGetFieldAccessorTable() {
        return getFieldAccessorTable();
    }

    public boolean isInitialized() {
        return true;
    }

    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public BuilderBase mergeUnknownFields(FieldTable other) {
        unknownFields = UnknownFieldSet.newBuilder().mergeFrom(unknownFields).mergeFrom(other).build();
        onChanged();
        return this;
    }

    protected void onChanged() {
        if (isClean && builderParent != null) {
            builderParent.markDirty();
            isClean = false;
        }
    }

    protected void onBuilt() {
        if (builderParent != null) {
            isClean = true;
        }
    }

    protected RuntimeException newUninitializedMessageException(Object message) {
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
