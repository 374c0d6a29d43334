/*
 * A holder that cannot be instantiated, whose addAll forwards both arguments to
 * BaseBuilder.addAll.
 */
package com.wf.message;

import java.util.Collection;

public final class ListHelper {

    private ListHelper() {
    }

    public static void addAll(Iterable values, Collection list) {
        BaseBuilder.addAll(values, list);
    }
}
