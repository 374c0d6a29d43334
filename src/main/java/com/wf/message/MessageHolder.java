/*
 * Final MessageHolderBase subclass; its public constructor ignores its HolderArgs.
 */
package com.wf.message;

public final class MessageHolder extends MessageHolderBase {
    private MessageHolder() {
    }

    public MessageHolder(HolderArgs args) {
        this();
    }
}
