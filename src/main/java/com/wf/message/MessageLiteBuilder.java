/*
 * An interface that declares no methods.
 */
package com.wf.message;

public interface MessageLiteBuilder {
}
