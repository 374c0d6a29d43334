/*
 * Sink subinterface with no members of its own.
 */
package com.wf.message;

public interface ContentCallback extends Sink {
}
