/*
 * Non-instantiable helpers; decode and reverseXor both return their argument unchanged, including
 * null.
 */
package com.wf.message;

public final class TextCodec {

    private TextCodec() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String reverseXor(String s) {
        return s;
    }
}
