/*
 * Generic access to one message field. Reads take a built AbstractMessage2; writes and
 * builder-side reads take a BuilderBase.
 */
package com.wf.message;

public interface FieldAccessor {

    MessageBuilder newBuilderForField(BuilderBase builder);

    /**
     * Repeated entries are addressed by index, through the get, set and add methods on either
     * side.
     */
    Object getRepeated(BuilderBase builder, int index);

    void setRepeated(BuilderBase builder, int index, Object value);

    int getCount(AbstractMessage2 message);

    void clearField(BuilderBase builder);

    void setList(BuilderBase builder, Object value);

    Object getBuilderField(BuilderBase builder);

    /**
     * newBuilder is standalone, while newBuilderForField ties the new builder to the given parent
     * builder.
     */
    MessageBuilder newBuilder();

    Object getElement(AbstractMessage2 message, int index);

    boolean hasField(AbstractMessage2 message);

    Object getField(AbstractMessage2 message);

    void addElement(BuilderBase builder, Object value);

    boolean hasBuilderField(BuilderBase builder);

    int getBuilderCount(BuilderBase builder);
}
