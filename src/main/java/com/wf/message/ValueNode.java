/*
 * Single-method contract exposing a string value.
 */
package com.wf.message;

public interface ValueNode {

    String getValue();
}
