package com.wf.message;

public final class LazySource implements Source {

    private final Class slicerClass;

    private final MessageType slicer;

    private final Source source;

    public LazySource(Class slicerClass, MessageType slicer, Source source) {
        this.slicerClass = slicerClass;
        this.slicer = slicer;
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
        return new LazySource(slicerClass, slicer, source.iterator());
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
