package com.wf.message;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Accesses a repeated field through methods looked up by name on the message class and its builder class.
 */
public class ReflectiveBridge
        implements FieldAccessor {
    public final Method builderIndexedGetter;
    public final Class returnType;
    public final Method builderCountGetter;
    public final Method builderIndexedSetter;
    public final Method messageCountGetter;
    public final Method clearMethod;
    public final Method builderListGetter;
    public final Method messageListGetter;
    public final Method messageIndexedGetter;
    public final Method builderAddMethod;

    @Override
    public MessageBuilder newBuilderForField(final BuilderBase builderBase) {
        throw new UnsupportedOperationException(Messages.decode(""));
    }

    @Override
    public Object getRepeated(BuilderBase builderBase, int index) {
        return AbstractMessage2.invokeMethod(builderIndexedGetter, builderBase, new Object[]{index});
    }

    @Override
    public void setRepeated(final BuilderBase builderBase, final int index, final Object value) {
        AbstractMessage2.invokeMethod(builderIndexedSetter, builderBase, new Object[]{index, value});
    }

    @Override
    public int getCount(final AbstractMessage2 message) {
        return ((int) AbstractMessage2.invokeMethod(messageCountGetter, message, new Object[0]));
    }

    @Override
    public void clearField(BuilderBase builderBase) {
        AbstractMessage2.invokeMethod(clearMethod, builderBase, new Object[0]);
    }

    @Override
    public void setList(final BuilderBase builderBase, final Object value) {
        this.clearField(builderBase);
        final Object[] array = ((List) value).toArray();
        for (int length = array.length, i = 0; i < length; ++i) {
            this.addElement(builderBase, array[i]);
        }
    }

    @Override
    public Object getBuilderField(final BuilderBase builderBase) {
        return AbstractMessage2.invokeMethod(builderListGetter, builderBase, new Object[0]);
    }

    @Override
    public MessageBuilder newBuilder() {
        throw new UnsupportedOperationException(InvalidDataException.decode(""));
    }

    @Override
    public Object getElement(final AbstractMessage2 message, final int index) {
        return AbstractMessage2.invokeMethod(messageIndexedGetter, message, new Object[]{index});
    }

    @Override
    public boolean hasField(final AbstractMessage2 message) {
        throw new UnsupportedOperationException(InvalidDataException.decode(""));
    }

    public ReflectiveBridge(final MessageInfo messageInfo, final String camelCaseName, final Class messageClass, final Class builderClass) {
        this.messageListGetter = AbstractMessage2.findMethod(messageClass, Messages.decode("") + camelCaseName + InvalidDataException.decode(""), new Class[0]);
        this.builderListGetter = AbstractMessage2.findMethod(builderClass, Messages.decode("") + camelCaseName + InvalidDataException.decode(""), new Class[0]);
        this.messageIndexedGetter = AbstractMessage2.findMethod(messageClass, Messages.decode("") + camelCaseName, new Class[]{Integer.TYPE});
        this.builderIndexedGetter = AbstractMessage2.findMethod(builderClass, InvalidDataException.decode("") + camelCaseName, new Class[]{Integer.TYPE});
        this.returnType = this.messageIndexedGetter.getReturnType();
        this.builderIndexedSetter = AbstractMessage2.findMethod(builderClass, Messages.decode("") + camelCaseName, new Class[]{Integer.TYPE, this.returnType});
        this.builderAddMethod = AbstractMessage2.findMethod(builderClass, InvalidDataException.decode("") + camelCaseName, new Class[]{this.returnType});
        this.messageCountGetter = AbstractMessage2.findMethod(messageClass, Messages.decode("") + camelCaseName + InvalidDataException.decode(""), new Class[0]);
        this.builderCountGetter = AbstractMessage2.findMethod(builderClass, Messages.decode("") + camelCaseName + InvalidDataException.decode(""), new Class[0]);
        this.clearMethod = AbstractMessage2.findMethod(builderClass, Messages.decode("") + camelCaseName, new Class[0]);
    }

    @Override
    public Object getField(final AbstractMessage2 message) {
        return AbstractMessage2.invokeMethod(messageListGetter, message, new Object[0]);
    }

    @Override
    public void addElement(final BuilderBase builderBase, final Object value) {
        AbstractMessage2.invokeMethod(builderAddMethod, builderBase, new Object[]{value});
    }

    @Override
    public boolean hasBuilderField(final BuilderBase builderBase) {
        throw new UnsupportedOperationException(InvalidDataException.decode(""));
    }

    @Override
    public int getBuilderCount(final BuilderBase builderBase) {
        return (int) AbstractMessage2.invokeMethod(builderCountGetter, builderBase, new Object[0]);
    }
}
