package com.wf.message;

import java.io.IOException;

/**
  * <code>Node</code> is a base for nodes that carry a {@link State}.
  *<p>
  */
public abstract class Node extends NodeBase {

    private State state = State.DEFAULT;

    /**
     * Returns the state.
     *
     * @return the state
     */
    public final State getState() {
    return state;
    }

    /**
     * Sets state with node.
     *
     * @param state the state
     * @return the node
     */
    public final Node withState(State state) {
    this.state = state;
    return this;
    }

    @Override
    public Node reset() {
        this.state = State.DEFAULT;
        return this;
    }

    @Override
    public Copy copy() {
    return clone();
    }
    
    public boolean readField(CodedReader2 input, CodedWriter2 output, Flags merged, int tag) throws IOException {
        return input.skipField(tag, output);
    }

    @Override
    public Node clone() {
    throw new UnsupportedOperationException(CodedReader2.decode(""));
    }

    /**
     * Build result.
     *
     * @return the result
     */
    @Override
    public abstract Result build();

    /**
     * Merge node.
     *
     * @param from the from
     * @return the node
     */
    public abstract Node merge(Result from);

}
