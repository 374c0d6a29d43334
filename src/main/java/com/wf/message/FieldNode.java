/*
 * Marker interface with no methods.
 */
package com.wf.message;

public interface FieldNode {
}
