/*
 * DefaultWriter built with the given settings and an empty string as its second argument.
 */
package com.wf.message;

public class CompactWriter extends DefaultWriter {

    public CompactWriter(Settings settings) {
        super(settings, "");
    }
}
