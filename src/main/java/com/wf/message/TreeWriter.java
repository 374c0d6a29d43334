/*
 * DefaultWriter subclass that only passes its settings to the superclass.
 */
package com.wf.message;

public class TreeWriter extends DefaultWriter {

    public TreeWriter(Settings settings) {
        super(settings);
    }
}
