/*
 * Non-instantiable helper whose decode returns its argument unchanged, including null.
 */
package com.wf.message;

public final class SyncWorker {

    private SyncWorker() {
    }

    public static String decode(String s) {
        return s;
    }
}
