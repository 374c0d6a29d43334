/*
 * Holds a single File given at construction and has no other members.
 */
package com.wf.message;

import java.io.File;

public class DebugConfig {

    private final File file;

    public DebugConfig(File file) {
        this.file = file;
    }
}
