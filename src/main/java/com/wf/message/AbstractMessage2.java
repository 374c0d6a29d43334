/*
 * Base for messages whose serialized form at this level is only their unknown fields. writeTo and
 * getSerializedSize delegate to getUnknownFields, and every unknown tag while parsing goes into a
 * FieldTableBuilder. Field accessor tables are cached per concrete class in one shared concurrent
 * map, so all instances of a class, and builders that ask through them, get the same table. The
 * reflection helpers rethrow failures as unchecked exceptions.
 */
package com.wf.message;

import com.google.protobuf.ExtensionRegistry;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractMessage2 implements MessageDescriptor {
    public static boolean alwaysUseFieldBuilders = false;
    /**
     * Keyed by concrete class; computeIfAbsent on a ConcurrentHashMap creates at most one table
     * per class even with concurrent first callers.
     */
    private static final Map<Class, FieldAccessorTable> ACCESSOR_TABLES = new ConcurrentHashMap<Class, FieldAccessorTable>();

    protected AbstractMessage2() {
    }

    protected AbstractMessage2(BuilderBase builder) {
    }

    /**
     * Unwraps InvocationTargetException so the target's own RuntimeException or Error reaches the
     * caller unchanged. Checked causes and access failures are wrapped in RuntimeException.
     */
    public static Object invokeMethod(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * Finds public methods only, including inherited ones; a missing method surfaces as an
     * unchecked RuntimeException rather than NoSuchMethodException.
     */
    public static Method findMethod(Class type, String name, Class[] params) {
        try {
            return type.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every tag is stored as an unknown field, and the boolean from mergeFieldFrom is passed back
     * to the parse loop as is.
     */
    protected boolean parseUnknownField(CodedReader2 in, FieldTableBuilder unknownFields,
                                        ExtensionRegistry extensionRegistry, int tag) throws IOException {
        return unknownFields.mergeFieldFrom(tag, in);
    }

    protected void makeImmutable() {
    }

    protected void finishParsing() {
    }

    /**
     * Java serialization writes this object itself instead of a substitute.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return this;
    }

    public abstract Object getDefaultInstanceForType();

    public abstract FieldTable getUnknownFields();

    public Object getFieldAccessorTable() {
        return internalGetFieldAccessorTable();
    }

    public Object internalGetFieldAccessorTable() {
        return accessorTableOf(getClass());
    }

    static FieldAccessorTable accessorTableOf(Class messageClass) {
        // Each new table wraps a freshly created Descriptor; later calls for the same class return
        // the cached table.
        return ACCESSOR_TABLES.computeIfAbsent(messageClass, type -> new FieldAccessorTable(new Descriptor()));
    }

    public abstract MessageParser2 getParserForType();

    public boolean isInitialized() {
        return true;
    }

    public void writeTo(CodedWriter2 out) throws IOException {
        getUnknownFields().writeTo(out);
    }

    public int getSerializedSize() {
        return getUnknownFields().getSerializedSize();
    }

    public abstract Object newBuilderForType();

    public abstract Object toBuilder();

    public abstract Object newBuilderForType(BuilderParent parent);
}
