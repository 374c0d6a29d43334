/*
 * Callback a child builder uses to tell its parent that it changed after being built.
 */
package com.wf.message;

public interface BuilderParent {

    void markDirty();
}
