/*
 * Five constants; declaration order fixes their ordinals, from SOURCE_PATH at 0 to BREAK_AFTER at
 * 4.
 */
package com.wf.message;

public enum ElementKind {
    SOURCE_PATH,
    TEXT,
    BREAKABLE,
    BREAK_BEFORE,
    BREAK_AFTER
}
