/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.wf.message;

public interface NestedOrBuilder {
}
