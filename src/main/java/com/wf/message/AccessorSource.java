/*
 * Holds one MessageAccessor, created per instance, and hands it out through the static of method.
 */
package com.wf.message;

public class AccessorSource {
    private final MessageAccessor accessor = MessageAccessor.create();

    public static MessageAccessor of(AccessorSource source) {
        return source.accessor;
    }
}
