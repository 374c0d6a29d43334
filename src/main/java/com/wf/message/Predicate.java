/*
 * Single-method check that reports whether the given object matches.
 */
package com.wf.message;

public interface Predicate {

    boolean test(Object o);
}
