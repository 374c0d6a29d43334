/*
 * DefaultWriter subclass that adds nothing beyond forwarding Settings.
 */
package com.wf.message;

public class RawWriter extends DefaultWriter {

    public RawWriter(Settings settings) {
        super(settings);
    }
}
