/*
 * Builder contract: merge another message in, then build a result typed as the caller expects.
 */
package com.wf.message;

public interface Builder {

    Builder mergeFrom(MessageType other);

    <T> T build();
}
