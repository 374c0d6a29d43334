/*
 * Contract for an object with settable int start and end values.
 */
package com.wf.message;

public interface Timed {

    int getStart();

    void setStart(int start);

    int getEnd();

    void setEnd(int end);
}
