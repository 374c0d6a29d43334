/*
 * addAll adds each value in order and throws NullPointerException at the first null, leaving the
 * values before it already added.
 */
package com.wf.message;

import java.util.Collection;

public interface BaseBuilder {

    static void addAll(Iterable values, Collection list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }
}
