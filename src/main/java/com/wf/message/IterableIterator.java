/*
 * Joins Iterator and Iterable in one raw interface with no members.
 */
package com.wf.message;

import java.util.Iterator;

public interface IterableIterator extends Iterator, Iterable {
}
