/*
 * Checks that SourcePath refuses an empty or null path, both when built and when set later. Copies
 * are separate objects that keep the same path.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SourcePathTest {

    @Test
    public void rejectsAPathThatVerifierRefuses() {
        try {
            new SourcePath("");
            fail();
        } catch (InvalidValueException expected) {
        }
        SourcePath path = new SourcePath("a/b");
        try {
            path.setPath(null);
            fail();
        } catch (InvalidValueException expected) {
        }
        // The refused setPath left the earlier path in place.
        assertEquals("a/b", path.getLocation());
    }

    @Test
    public void copiesKeepTheirClassAndPath() {
        SourcePath path = new SourcePath("a/b");
        // withOption(null) still returns a new SourcePath with the same location.
        SourcePath copy = path.withOption(null);
        assertNotSame(path, copy);
        assertEquals("a/b", copy.getLocation());
        assertEquals(ElementKind.SOURCE_PATH, path.copy().kind());
    }
}
