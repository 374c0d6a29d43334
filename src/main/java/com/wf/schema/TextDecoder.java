package com.wf.schema;

public final class TextDecoder {

    private TextDecoder() {
    }

    /**
     * Returns s unchanged, null included.
     */
    public static String decode(String s) {
        return s;
    }
}
