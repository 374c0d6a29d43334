/*
 * Element2 of kind TEXT that keeps its string in a final field.
 */
package com.wf.message;

public class Token extends Element2 {

    private final String text;

    public Token(String text) {
        super(ElementKind.TEXT);
        this.text = text;
    }
}
