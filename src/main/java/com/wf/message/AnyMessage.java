/*
 * Interface with no methods; BuilderBase routes merges of such messages to mergeFrom(AnyMessage).
 */
package com.wf.message;

public interface AnyMessage {
}
