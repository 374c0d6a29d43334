/*
 * DefaultWriter subclass that only passes its Settings up unchanged.
 */
package com.wf.message;

public class PrettyWriter extends DefaultWriter {

    public PrettyWriter(Settings settings) {
        super(settings);
    }
}
