/*
 * Non-instantiable helper whose decodeText returns its input unchanged, including null.
 */
package com.wf.message;

public final class StringDecoder3 {

    private StringDecoder3() {
    }

    public static String decodeText(String s) {
        return s;
    }
}
