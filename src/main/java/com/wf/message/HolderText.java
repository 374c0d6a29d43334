/*
 * Non-instantiable holder of a static decode method that returns its argument unchanged.
 */
package com.wf.message;

public final class HolderText {

    private HolderText() {
    }

    public static String decode(String s) {
        return s;
    }
}
