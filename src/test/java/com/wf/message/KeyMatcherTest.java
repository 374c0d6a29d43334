/*
 * Tests that KeyMatcher matches a node carrying the named attribute whatever its case, rejects
 * nodes without it and null, and that selectAll's flag widens its search.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyMatcherTest {

    @Test
    public void matchesOnAnAttributeAndSelectsTheNodesBelowThatHaveIt() throws Exception {
        DocumentNode root = PathEvaluatorTest.parse("<r><a ref='1'><b ref='2'/></a><c/></r>");
        QueryNode a = (QueryNode) root.getChildren().get(0);
        assertTrue(new KeyMatcher("REF").matches(a));
        assertFalse(new KeyMatcher("ref").matches(root));
        assertFalse(new KeyMatcher("ref").matches(null));
        // With false only a is found; with true its nested b counts too, giving 2.
        assertEquals(1, root.selectAll("ref", false).size());
        assertEquals(2, root.selectAll("ref", true).size());
    }
}
