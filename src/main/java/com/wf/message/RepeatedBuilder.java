/*
 * Untyped RepeatedFieldBuilder subclass that passes every constructor argument straight through.
 */
package com.wf.message;

import java.util.List;

public class RepeatedBuilder extends RepeatedFieldBuilder {

    public RepeatedBuilder(List messages, boolean isMessagesListMutable, BuilderParent parent, boolean isClean) {
        super(messages, isMessagesListMutable, parent, isClean);
    }
}
