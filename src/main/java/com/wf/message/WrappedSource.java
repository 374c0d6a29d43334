/*
 * Decorator that forwards every Source call to the wrapped source unchanged. iterator wraps the
 * inner iterator again, so the result is always another WrappedSource.
 */
package com.wf.message;

public class WrappedSource implements Source {

    private final Source source;

    /**
     * The wrapped source must be non-null, since every method dereferences it.
     */
    public WrappedSource(Source source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Element next() {
        return source.next();
    }

    @Override
    public void remove() {
        source.remove();
    }

    @Override
    public Source iterator() {
        // A fresh wrapper is made on each call; this object is not returned itself.
        return new WrappedSource(source.iterator());
    }

    @Override
    public String getName() {
        return source.getName();
    }

    @Override
    public Location getLocation() {
        return source.getLocation();
    }
}
