package com.wf.message;

/**
 * A class whose only member is a constructor taking three arguments.
 */
public class MessageSelector {

    public MessageSelector(AbstractMessage message, boolean forBuilder, Object extra) {
    }
}
