/*
 * Checks a path and returns an error text for a null or empty path, or null when the check passes.
 * A path made only of spaces passes, because only isEmpty is tested.
 */
package com.wf.message;

public final class Verifier {

    private Verifier() {
    }

    public static String check(String path) {
        if (path == null || path.isEmpty()) {
            return "empty path";
        }
        return null;
    }
}
