/*
 * Non-instantiable helper that forwards to BaseBuilder.addAll.
 */
package com.wf.message;

import java.util.Collection;

public final class CollectionHelper {

    private CollectionHelper() {
    }

    public static void addAll(Iterable values, Collection list) {
        BaseBuilder.addAll(values, list);
    }
}
