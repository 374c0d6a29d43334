/*
 * Iterable whose iterator() delegates to Iterators.iterator() with no arguments.
 */
package com.wf.message;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override
    public Iterator iterator() {
        return Iterators.iterator();
    }
}
