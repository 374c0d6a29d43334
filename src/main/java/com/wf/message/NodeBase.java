/*
 * Abstract base that combines a reset step, a Copy and a Result build for its subclasses.
 */
package com.wf.message;

public abstract class NodeBase implements Copy {

    public abstract NodeBase reset();

    public abstract Copy copy();

    public abstract Result build();
}
