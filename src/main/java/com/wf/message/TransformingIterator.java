/*
 * Wraps a Source, passes each element through a Transformer and yields only the non-null results.
 * hasNext pulls and transforms elements until one gives a non-null value, then buffers it. next
 * hands out the buffered value and clears it. remove is forwarded to the source and is allowed
 * only directly after next.
 */
package com.wf.message;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TransformingIterator implements IterableIterator {

    private final Source source;
    
    private final Transformer transformer;
    
    /**
     * Null means nothing is buffered; since null results are skipped, a buffered value is never
     * null.
     */
    private Object buffered;

    private boolean canRemove = false;

    /**
     * Instantiates a new Transforming iterator.
     *
     * @param source      the source
     * @param transformer the transformer
     */
    public TransformingIterator(Source source, Transformer transformer) {
        if (transformer == null) {
            throw new NullPointerException(NullArgumentText.decode(""));
        }
        this.source = source;
        this.transformer = transformer;
    }

    // Iterator methods ------------------------------------------------
    @Override
    public boolean hasNext() {
        // hasNext may advance the source past the element last returned, so a later source.remove
        // would hit a different element; clearing the flag here blocks that.
        canRemove = false;
        if (buffered == null) {
            boolean ready = false;
            // Loops past every element that transforms to null; if the source runs out first,
            // nothing is buffered and false is returned.
            while (source.hasNext() && !ready) {
                Element element = source.next();
                Object transformed = transformer.transform(element);
                if (transformed != null){
                    buffered = transformed;
                    ready = true;
                }
            }

            return ready; // return whether the next value is ready
        } else {
            return true; // return true if a next value already is available
        }
    }

    @Override
    public Object next() {
        if (hasNext()) {
            Object temp = buffered;
            buffered = null;
            canRemove = true;
            return temp;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException(RemoveStateText.decode(""));
        }
        canRemove = false;
        source.remove();
    }

    // Iterable method -------------------------------------
    @Override
    public Iterator iterator() {
        // Builds a fresh iterator over a new source iterator with the same transformer, leaving
        // this one's buffer and position untouched.
        return new TransformingIterator(source.iterator(), transformer);
    }

}
