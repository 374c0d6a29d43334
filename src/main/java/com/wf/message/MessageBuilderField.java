/*
 * ensureFieldAccessorsInitialized does no work and returns this, which allows call chaining.
 */
package com.wf.message;

public class MessageBuilderField {

    public MessageBuilderField ensureFieldAccessorsInitialized(Class messageClass, Class builderClass) {
        return this;
    }
}
