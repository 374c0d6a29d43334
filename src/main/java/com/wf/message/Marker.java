/*
 * An interface with one test on a char, named isNonAscii.
 */
package com.wf.message;

public interface Marker {

    boolean isNonAscii(char c);
}
