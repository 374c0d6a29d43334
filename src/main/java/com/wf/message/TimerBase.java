/*
 * Holds a name fixed at construction and returns it unchanged.
 */
package com.wf.message;

public class TimerBase {

    private final String name;

    public TimerBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
