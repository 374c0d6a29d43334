/*
 * Empty interface that Reference implements; it declares no methods.
 */
package com.wf.message;

public interface ReferenceOrBuilder {
}
