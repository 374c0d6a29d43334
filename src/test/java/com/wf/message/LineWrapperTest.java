/*
 * Exercises LineWrapper and the Options it reads. A small subclass turns each element of a segment
 * into a label followed by the element, and the tests step through what next() hands back. Options
 * carries an indent level that advance and retreat move. The wrapper consults the options flag
 * when it produces a segment.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class LineWrapperTest {

    /**
     * Minimal subclass: each element in [first, end) gets a one-character label, "+" when the
     * options flag is set and "~" otherwise. The label is committed before the element is added,
     * which matches the null that next() returns ahead of each labelled element in the tests
     * below.
     */
    private static final class Segmenter extends LineWrapper {
        Segmenter(List tokens, Options options) {
            super(tokens, options, true);
        }

        @Override
        public void appendSegment(Appender appender, int first, int end) {
            for (int i = first; i < end; i++) {
                appender.append(appender.getOptions().isFlag() ? "+" : "~");
                appender.commit();
                appender.add(elementAt(i));
            }
        }
    }

    private static Options options() {
        // Indent unit of two spaces and a "// " prefix, so the strings below follow directly; for
        // example, level 2 gives "// " plus four spaces.
        return new Options(new Config("  ", "// ", ";", false, false, false, new Utf8Filter(null), State.DEFAULT, false, false));
    }

    @Test
    public void advanceRetreatAndSetStateTrackTheLevel() {
        Options options = options();
        assertEquals("// ", options.getQualified());
        options.advance();
        options.advance();
        assertEquals("//     ", options.getQualified());
        assertEquals("//   ", options.getLead());
        options.retreat();
        assertEquals("  ", options.getValue());
        options.setState(State.EMPTY);
        assertNull(options.getQualified());
        options.advance();
        assertNull(options.getQualified());
        options.retreat();
        options.setState(State.DEFAULT);
        assertEquals("//   ", options.getQualified());
        // Starting from level 1, twenty more advances reach level 21, and 21 two-space units give
        // the length of 42 checked below.
        for (int i = 0; i < 20; i++) {
            options.advance();
        }
        assertEquals(42, options.getValue().length());
    }

    @Test
    public void segmentsBreakableRunsBetweenPrefixedTokens() {
        Token a = new Token("a");
        Token z = new Token("z");
        Element2 x = new Element2(ElementKind.BREAKABLE);
        Element2 y = new Element2(ElementKind.BREAK_AFTER);
        LineWrapper wrapper = new Segmenter(Arrays.asList(a, x, y, z), options());
        assertSame(a, wrapper.next());
        // Only a and z are plain tokens, while x and y form one breakable run. The run's first
        // label carries the "// " prefix and its second is a bare "~".
        assertNull(wrapper.next());
        assertEquals("// ~", wrapper.currentLabel());
        assertTrue(wrapper.atMarker());
        assertSame(x, wrapper.next());
        assertNull(wrapper.currentLabel());
        assertNull(wrapper.next());
        assertEquals("~", wrapper.currentLabel());
        assertSame(y, wrapper.next());
        assertSame(z, wrapper.next());
        assertFalse(wrapper.hasMore());
    }

    @Test
    public void resegmentsWhenTheFlagChangesBeforeTheSegmentIsRead() {
        Options options = options();
        Element2 x = new Element2(ElementKind.BREAK_BEFORE);
        LineWrapper wrapper = new Segmenter(Arrays.asList(x), options);
        // isLast is queried while the flag is still false. The "+" label read afterwards shows
        // that the segment reflects the flag as it is when read.
        assertTrue(wrapper.isLast());
        options.setFlag(true);
        assertNull(wrapper.next());
        assertEquals("+", wrapper.currentLabel());
        assertSame(x, wrapper.next());
        assertFalse(wrapper.hasMore());
    }

    @Test(expected = NoSuchElementException.class)
    public void nextPastTheEndFails() {
        new Segmenter(Collections.emptyList(), options()).next();
    }
}
