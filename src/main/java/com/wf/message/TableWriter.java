/*
 * DefaultWriter subclass that only passes its settings to the superclass.
 */
package com.wf.message;

public class TableWriter extends DefaultWriter {

    public TableWriter(Settings settings) {
        super(settings);
    }
}
