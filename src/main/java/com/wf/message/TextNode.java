/*
 * Node holding one fixed string that toString returns. build and merge always throw
 * UnsupportedOperationException, so this node can only be printed.
 */
package com.wf.message;

public final class TextNode extends Node {

    private final String text;

    public TextNode(String text) {
        this.text = text;
    }

    @Override
    public Result build() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Node merge(Result from) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return text;
    }
}
