/*
 * Marker interface with no methods; ElementOption implements it.
 */
package com.wf.message;

public interface ElementType {
}
