/*
 * A WrappedSource subclass whose constructor passes the given source up to WrappedSource.
 */
package com.wf.message;

public final class LazySource extends WrappedSource {

    public LazySource(Class slicerClass, MessageType slicer, Source source) {
        super(source);
    }
}
