/*
 * Static helper whose decode returns the given string unchanged, null included.
 */
package com.wf.message;

public final class NullArgumentText {

    private NullArgumentText() {
    }

    public static String decode(String s) {
        return s;
    }
}
