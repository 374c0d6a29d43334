/*
 * Manages a repeated message field as a list of messages plus, once any builder is requested, a
 * parallel list of per-index builders where null means the plain message is current. Writes copy
 * the message list on the first change and keep both lists the same length, and build folds
 * builder output back into the messages and returns an unmodifiable list. A clean flag lets
 * onChanged tell the parent only about the first change after construction or a build.
 */
package com.wf.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RepeatedFieldBuilder<M, B, O> {
    private BuilderParent parent;
    private List<M> messages;
    private boolean isMessagesListMutable;
    /**
     * Null until getBuilder first runs; from then on always the same size as messages.
     */
    private List<B> builders;
    private boolean isClean;

    public RepeatedFieldBuilder(List<M> messages, boolean isMessagesListMutable, BuilderParent parent, boolean isClean) {
        this.messages = messages;
        this.isMessagesListMutable = isMessagesListMutable;
        this.parent = parent;
        this.isClean = isClean;
    }

    /**
     * Afterwards changes no longer reach a parent, since onChanged skips a null parent.
     */
    public void dispose() {
        parent = null;
    }

    /**
     * The incoming or built list is never written to; the first change copies it, and after build
     * the flag is false again, so the next write copies once more.
     */
    private void ensureMutableMessageList() {
        if (!isMessagesListMutable) {
            messages = new ArrayList<M>(messages);
            isMessagesListMutable = true;
        }
    }

    private void ensureBuilders() {
        if (builders == null) {
            builders = new ArrayList<B>(messages.size());
            for (int i = 0; i < messages.size(); i++) {
                builders.add(null);
            }
        }
    }

    private B builderAt(int index) {
        return builders == null ? null : builders.get(index);
    }

    public int getCount() {
        return messages.size();
    }

    public boolean isEmpty() {
        return messages.isEmpty();
    }

    public M getMessage(int index) {
        B builder = builderAt(index);
        // With a builder at this index, the message is built fresh from it on every call.
        return builder == null ? messages.get(index) : (M) ((BuilderBase) builder).buildPartial();
    }

    public B getBuilder(int index) {
        ensureBuilders();
        B builder = builders.get(index);
        if (builder == null) {
            // The new builder is cached, so later calls return the same one and its edits are seen
            // by getMessage and build.
            builder = (B) ((AbstractMessage2) messages.get(index)).toBuilder();
            builders.set(index, builder);
        }
        return builder;
    }

    public O getMessageOrBuilder(int index) {
        B builder = builderAt(index);
        return builder == null ? (O) messages.get(index) : (O) builder;
    }

    public RepeatedFieldBuilder<M, B, O> setMessage(int index, M message) {
        if (message == null) {
            throw new NullPointerException();
        }
        ensureMutableMessageList();
        messages.set(index, message);
        if (builders != null) {
            // Dropping the builder makes the new message current at this index.
            builders.set(index, null);
        }
        onChanged();
        return this;
    }

    public RepeatedFieldBuilder<M, B, O> set(int index, M message) {
        return setMessage(index, message);
    }

    public RepeatedFieldBuilder<M, B, O> addMessage(M message) {
        return addMessage(messages.size(), message);
    }

    public RepeatedFieldBuilder<M, B, O> addMessage(int index, M message) {
        if (message == null) {
            throw new NullPointerException();
        }
        ensureMutableMessageList();
        messages.add(index, message);
        if (builders != null) {
            // A null placeholder keeps builders aligned; e.g. builders [null, B] plus
            // addMessage(0, c) gives [null, null, B] beside messages [c, a, b].
            builders.add(index, null);
        }
        onChanged();
        return this;
    }

    public RepeatedFieldBuilder<M, B, O> addAllMessages(Iterable<? extends M> values) {
        // Each value goes through addMessage, so a null throws after earlier values were already
        // added.
        for (M value : values) {
            addMessage(value);
        }
        return this;
    }

    public B addBuilder(M message) {
        return addBuilder(messages.size(), message);
    }

    public B addBuilder(int index, M message) {
        addMessage(index, message);
        return getBuilder(index);
    }

    public void remove(int index) {
        ensureMutableMessageList();
        messages.remove(index);
        if (builders != null) {
            builders.remove(index);
        }
        onChanged();
    }

    /**
     * Drops every builder and shares the immutable empty list, so the next write copies first.
     */
    public void clear() {
        messages = Collections.emptyList();
        isMessagesListMutable = false;
        builders = null;
        onChanged();
    }

    /**
     * Builder output is written back into messages, but the builders list is kept, so those
     * builders stay open for more edits.
     */
    public List<M> build() {
        isClean = true;
        if (builders != null) {
            ensureMutableMessageList();
            for (int i = 0; i < messages.size(); i++) {
                if (builders.get(i) != null) {
                    messages.set(i, getMessage(i));
                }
            }
        }
        if (isMessagesListMutable) {
            messages = Collections.unmodifiableList(messages);
            isMessagesListMutable = false;
        }
        return messages;
    }

    public List<M> buildList() {
        return build();
    }

    /**
     * A snapshot: indexes with builders are built now, and later changes are not reflected.
     */
    public List<M> getMessageList() {
        List<M> list = new ArrayList<M>(messages.size());
        for (int i = 0; i < messages.size(); i++) {
            list.add(getMessage(i));
        }
        return Collections.unmodifiableList(list);
    }

    public List getMessageListReadOnly() {
        return getMessageOrBuilderList();
    }

    public List<O> getMessageOrBuilderList() {
        List<O> list = new ArrayList<O>(messages.size());
        for (int i = 0; i < messages.size(); i++) {
            list.add(getMessageOrBuilder(i));
        }
        return Collections.unmodifiableList(list);
    }

    public List<B> getBuilderList() {
        List<B> list = new ArrayList<B>(messages.size());
        for (int i = 0; i < messages.size(); i++) {
            list.add(getBuilder(i));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Only the first change while the flag is set reaches the parent; later ones stay silent until
     * build sets it again.
     */
    private void onChanged() {
        if (isClean && parent != null) {
            parent.markDirty();
            isClean = false;
        }
    }
}
