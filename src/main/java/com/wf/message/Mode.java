/*
 * An enum with the single constant DEFAULT, whose ordinal is 0.
 */
package com.wf.message;

public enum Mode {
    DEFAULT
}
