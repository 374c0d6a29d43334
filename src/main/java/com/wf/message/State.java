/*
 * Two-value enum, DEFAULT and EMPTY, with no fields or behaviour.
 */
package com.wf.message;

public enum State {
    DEFAULT,
    EMPTY
}
