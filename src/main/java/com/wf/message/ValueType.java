/*
 * Single-constant enum whose only value is DEFAULT.
 */
package com.wf.message;

public enum ValueType {
    DEFAULT
}
