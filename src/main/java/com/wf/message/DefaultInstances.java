/*
 * Exposes one shared static Object, LAZY_INIT_LOCK, and cannot be instantiated.
 */
package com.wf.message;

public final class DefaultInstances {
    public static final Object LAZY_INIT_LOCK = new Object();

    private DefaultInstances() {
    }
}
