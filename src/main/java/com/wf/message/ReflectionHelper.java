/*
 * Holds one global mutable flag, alwaysUseFieldBuilders, initially false.
 */
package com.wf.message;

public final class ReflectionHelper {
    public static boolean alwaysUseFieldBuilders = false;

    private ReflectionHelper() {
    }
}
