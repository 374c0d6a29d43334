/*
 * DefaultWriter subclass that only forwards its Settings to the parent.
 */
package com.wf.message;

public class PlainWriter extends DefaultWriter {

    public PlainWriter(Settings settings) {
        super(settings);
    }
}
