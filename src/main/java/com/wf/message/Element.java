/*
 * Message type whose instances declare no instance fields. Every accessor answers from constants:
 * counts are 0, list getters return one shared empty list, strings are empty, and singular message
 * getters return null. Parsing and building are delegated to UnknownFieldsMessage through the
 * builder and reader constructors. New builders come from RecordElement.
 */
package com.wf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistry;
import java.util.Collections;
import java.util.List;

public final class Element extends UnknownFieldsMessage implements MessageType, ElementValue {
    /**
     * Created by the private no-argument constructor. It is initialised before PARSER and is
     * returned by both default-instance methods.
     */
    private static final Element DEFAULT_INSTANCE = new Element();
    /**
     * Each parse call builds a new Element through the reading constructor.
     */
    public static MessageParser2 PARSER = new MessageParser2() {
        @Override
        public Object parsePartialFrom(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
            return new Element(input, extensionRegistry);
        }
    };

    /**
     * One immutable empty list backs every list getter and every indexed getter.
     */
    private static final List EMPTY = Collections.emptyList();

    private Element() {
    }

    Element(BuilderBase builder) {
        super(builder);
    }

    /**
     * Element declares no instance fields of its own, so all reading of the input is delegated to
     * the superclass constructor.
     */
    private Element(CodedReader2 input, ExtensionRegistry extensionRegistry) throws InvalidDataException {
        super(input, extensionRegistry);
    }

    public static Element getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Element getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public MessageParser2 getParserForType() {
        return PARSER;
    }

    /**
     * Builders for this type are RecordElement instances; the version taking a parent passes it to
     * RecordElement's constructor.
     */
    @Override
    public RecordElement newBuilderForType() {
        return RecordElement.create();
    }

    @Override
    public RecordElement newBuilderForType(BuilderParent parent) {
        return new RecordElement(parent);
    }

    @Override
    public int getItemsCount() {
        return 0;
    }

    /**
     * get on an empty list throws IndexOutOfBoundsException for every index, including 0, so this
     * and the other indexed getters never reach their cast.
     */
    @Override
    public Item getItem(int index) {
        return (Item) EMPTY.get(index);
    }

    @Override
    public List getItemList() {
        return EMPTY;
    }

    @Override
    public ByteString getCondition(int index) {
        return (ByteString) EMPTY.get(index);
    }

    @Override
    public int getConditionCount() {
        return 0;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public List getNestedList() {
        return EMPTY;
    }

    @Override
    public int getNestedCount() {
        return 0;
    }

    @Override
    public String getNestedName(int index) {
        return (String) EMPTY.get(index);
    }

    @Override
    public List getNameList() {
        return EMPTY;
    }

    @Override
    public Field getField(int index) {
        return (Field) EMPTY.get(index);
    }

    @Override
    public Option getOption(int index) {
        return (Option) EMPTY.get(index);
    }

    @Override
    public Value getValue(int index) {
        return (Value) EMPTY.get(index);
    }

    /**
     * Singular message-typed getters (extension, flag, group) return null rather than a default
     * instance.
     */
    @Override
    public Extension getExtension() {
        return null;
    }

    /**
     * Both condition getters return the shared empty ByteString constant rather than null.
     */
    @Override
    public ByteString getDefaultCondition() {
        return ByteString.EMPTY;
    }

    @Override
    public ByteString getFallbackCondition() {
        return ByteString.EMPTY;
    }

    @Override
    public Range getRange(int index) {
        return (Range) EMPTY.get(index);
    }

    @Override
    public int getRangeCount() {
        return 0;
    }

    @Override
    public Flag getFlag() {
        return null;
    }

    @Override
    public int getFlagCount() {
        return 0;
    }

    @Override
    public DataMessage getNestedMessage(int index) {
        return (DataMessage) EMPTY.get(index);
    }

    @Override
    public String getDescription() {
        return "";
    }

    /**
     * The unboxing cast is never reached, because EMPTY.get throws first; the same holds for
     * getEndIndex.
     */
    @Override
    public int getStartIndex(int index) {
        return (Integer) EMPTY.get(index);
    }

    @Override
    public int getEndIndex(int index) {
        return (Integer) EMPTY.get(index);
    }

    @Override
    public boolean hasDescription() {
        return false;
    }

    @Override
    public List getAnnotationList() {
        return EMPTY;
    }

    @Override
    public int getAnnotationCount() {
        return 0;
    }

    @Override
    public boolean hasOrigin() {
        return false;
    }

    @Override
    public Rule getRule(int index) {
        return (Rule) EMPTY.get(index);
    }

    @Override
    public boolean hasFlag() {
        return false;
    }

    @Override
    public List getGroupList() {
        return EMPTY;
    }

    @Override
    public List getLabelList() {
        return EMPTY;
    }

    @Override
    public List getTagList() {
        return EMPTY;
    }

    /**
     * Unlike the other singular getters, this one returns a non-null value: ElementRef's default
     * instance.
     */
    @Override
    public ElementOrBuilder getElementOrBuilder() {
        return ElementRef.getDefaultInstance();
    }

    @Override
    public MessageOrBuilder getAnnotation(int index) {
        return (MessageOrBuilder) EMPTY.get(index);
    }

    @Override
    public List getOptionList() {
        return EMPTY;
    }

    @Override
    public List getValueList() {
        return EMPTY;
    }

    @Override
    public Group getGroup() {
        return null;
    }

    @Override
    public List getRangeList() {
        return EMPTY;
    }

    /**
     * Reports Mode.DEFAULT and an unlocked state with a lock count of 0.
     */
    @Override
    public Mode getMode() {
        return Mode.DEFAULT;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public int getLockCount() {
        return 0;
    }
}
