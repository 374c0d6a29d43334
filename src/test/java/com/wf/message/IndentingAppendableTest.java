/*
 * Tests that IndentingAppendable adds two spaces per indent level at the start of each line, and
 * that outdenting below level zero throws.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IndentingAppendableTest {

    @Test
    public void indentsEachLineUntilOutdented() throws Exception {
        StringBuilder out = new StringBuilder();
        IndentingAppendable writer = new IndentingAppendable(out, null);
        writer.write("a\n");
        writer.indent();
        writer.write("b\nc\n");
        writer.indent();
        writer.write("d");
        // e continues the line that d began, so it gets no second indent.
        writer.write("e\n");
        writer.outdent();
        writer.outdent();
        writer.write("f");
        assertEquals("a\n  b\n  c\n    de\nf", out.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void outdentPastZeroFails() {
        new IndentingAppendable(new StringBuilder(), null).outdent();
    }
}
