/*
 * Declares an empty public class with no fields or methods.
 */
package com.wf.message;

public class Flags {
}
