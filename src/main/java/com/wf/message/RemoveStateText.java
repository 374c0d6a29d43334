/*
 * Static helper whose decode hands back the given string unchanged.
 */
package com.wf.message;

public final class RemoveStateText {

    private RemoveStateText() {
    }

    public static String decode(String s) {
        return s;
    }
}
