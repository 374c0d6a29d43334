/*
 * Single-method contract mapping one object to another.
 */
package com.wf.message;

public interface Transformer {

    Object transform(Object o);
}
