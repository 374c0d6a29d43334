/*
 * Holds one global static switch, alwaysUseFieldBuilders, which starts false; the private
 * constructor prevents instances.
 */
package com.wf.message;

public final class BuilderConfig {
    public static boolean alwaysUseFieldBuilders = false;

    private BuilderConfig() {
    }
}
