/*
 * The class cannot be instantiated, and decode returns its argument unchanged.
 */
package com.wf.message;

public final class IterationText {

    private IterationText() {
    }

    public static String decode(String s) {
        return s;
    }
}
