package com.wf.schema;

public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Returns s unchanged, null included.
     */
    public static String decode(String s) {
        return s;
    }
}
