/*
 * Enum with a single DEFAULT constant.
 */
package com.wf.message;

public enum Presence {
    DEFAULT
}
