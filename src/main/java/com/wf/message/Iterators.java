/*
 * Holds one shared EmptyIterator and one shared EmptyIterable and returns the same object from
 * every call to iterator() and iterable().
 */
package com.wf.message;

import java.util.Iterator;

public final class Iterators {

  private final static Iterator ITERATOR = new EmptyIterator();

  private final static Iterable ITERABLE = new EmptyIterable();

  public static Iterable iterable() {
    return ITERABLE;
  }

  private Iterators() {
    return;
  }

  public static Iterator iterator() {
    return ITERATOR;
  }
}
