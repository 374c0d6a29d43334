/*
 * The class cannot be instantiated, and decode returns its argument unchanged.
 */
package com.wf.message;

public final class ModificationText {

    private ModificationText() {
    }

    public static String decode(String s) {
        return s;
    }
}
