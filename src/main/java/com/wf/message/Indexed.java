/*
 * Gives positional access to Item values by an int index.
 */
package com.wf.message;

public interface Indexed {

  public Item itemAt(final int index);
}
