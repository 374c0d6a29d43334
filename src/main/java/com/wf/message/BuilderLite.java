/*
 * Interface with no methods.
 */
package com.wf.message;

public interface BuilderLite {
}
