/*
 * Supplies Transformer instances. Static getters return one shared instance per kind, created once
 * when the class loads. The classHandler, namedHandler and argHandler factories build a new
 * instance on each call. Most shared instances are ClassHandler objects bound to one class; the
 * argument, object and null handlers use their own types.
 */
package com.wf.message;

/**
  * <code>Types</code> holds factory methods and shared instances of
  * {@link Transformer}.
  *<p>
  */
public final class Types {

    /**
     * Private so the class is used only through its static members.
     */
    private Types() {
	// prevent instantiation
    }
    
        
    /**
     * These are final statics, so each getter returns the same object on every call and all
     * callers share it.
     */
    private static final Transformer elementHandler = new ClassHandler(Element.class);
    /**
     * Built with no key or type, unlike the variants the argHandler factories create.
     */
    private static final Transformer argHandler = new ArgHandler();

    private static final Transformer timerHandler = new ClassHandler(TimerBase.class);
    private static final Transformer listHandler = new ClassHandler(ListType.class);
    private static final Transformer mapHandler = new ClassHandler(MapType.class);
    private static final Transformer enumHandler = new ClassHandler(EnumType.class);
    private static final Transformer messageHandler = new ClassHandler(MessageType.class);
    private static final Transformer bytesHandler = new ClassHandler(BytesType.class);
    private static final Transformer objectHandler = new ObjectHandler();
    private static final Transformer longHandler = new ClassHandler(LongType.class);
    private static final Transformer floatHandler = new ClassHandler(FloatType.class);
    /**
     * This handler and the next two bind to standard Java classes rather than to types of this
     * package.
     */
    private static final Transformer doubleHandler = new ClassHandler(Double.class);
    private static final Transformer booleanHandler = new ClassHandler(Boolean.class);
    private static final Transformer stringHandler = new ClassHandler(String.class);
    private static final Transformer nullHandler = new NullHandler();

    /**
     * Creates a new ClassHandler on every call, so two calls with the same class give distinct
     * objects.
     */
    public static final Transformer classHandler(final Class clazz) {
    return new ClassHandler(clazz);
    }

    public static final Transformer namedHandler(final String key) {
    // With no type given, the named handler uses ValueType.DEFAULT.
    return new NamedHandler(key, ValueType.DEFAULT);
    }

    public static final Transformer namedHandler(final String key, final ValueType type) {
    return new NamedHandler(key, type);
    }

    public static final Transformer namedHandler(final ValueType type) {
    // Passes a null key, so only the type is supplied.
    return new NamedHandler(null, type);
    }

    public static final Transformer argHandler(final String key) {
    return new ArgHandler(key);
    }

    public static final Transformer argHandler(final ValueType type) {
    return new ArgHandler(type);
    }

    public static final Transformer argHandler(final String key, final ValueType type) {
    return new ArgHandler(key, type);
    }

    public static final Transformer getElementHandler() {
    return elementHandler;
    }

    public static final Transformer getArgHandler() {
    return argHandler;
    }

    /**
     * Returns the shared handler bound to TimerBase.
     */
    public static final Transformer getFieldHandler() {
    return timerHandler;
    }

    public static final Transformer getListHandler() {
    return listHandler;
    }

    public static final Transformer getMapHandler() {
    return mapHandler;
    }

    public static final Transformer getEnumHandler() {
    return enumHandler;
    }

    public static final Transformer getMessageHandler() {
    return messageHandler;
    }

    public static final Transformer getBytesHandler() {
    return bytesHandler;
    }

    public static final Transformer getObjectHandler() {
    return objectHandler;
    }

    public static final Transformer getLongHandler() {
    return longHandler;
    }

    public static final Transformer getFloatHandler() {
    return floatHandler;
    }

    public static final Transformer getDoubleHandler() {
    return doubleHandler;
    }

    public static final Transformer getBooleanHandler() {
    return booleanHandler;
    }

    public static final Transformer getStringHandler() {
    return stringHandler;
    }

    /**
     * Returns the shared NullHandler, created once like the other shared instances.
     */
    public static final Transformer getNullHandler() {
    return nullHandler;
    }

}
