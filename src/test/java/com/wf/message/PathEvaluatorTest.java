package com.wf.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

public class PathEvaluatorTest {

    /**
     * Used by KeyMatcherTest too; wraps the root element, not the Document.
     */
    static DocumentNode parse(String xml) throws Exception {
        return new DocumentNode(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement());
    }

    // The query tokens are hidden, so a whole query is one step: a longer step reads the attribute named
    // by what follows its first character, a one-character step selects children, numbers stay numbers.
    @Test
    public void evaluatesWhatOneStepCanSelect() throws Exception {
        // The text "t" counts as a child, so the two b elements sit at indexes 0 and 3.
        DocumentNode root = parse("<r id='7'><b/>t<c/><b/></r>");
        assertArrayEquals(new Object[] {"7"}, new PathEvaluator("@id").evaluate(root));
        assertArrayEquals(new Object[] {"7"}, root.select("@id"));
        // A missing attribute gives an empty array, not null or an exception.
        assertEquals(0, new PathEvaluator("@x").evaluate(root).length);
        assertArrayEquals(new Object[] {root.getChildren().get(0), root.getChildren().get(3)},
                new PathEvaluator("b").evaluate(root));
        // A blank step gives the root itself.
        assertArrayEquals(new Object[] {root}, new PathEvaluator(" ").evaluate(root));
        // Numbers keep their type: Integer 12 and Double 2.5, which assertArrayEquals compares by
        // equals.
        assertArrayEquals(new Object[] {12}, new PathEvaluator("12").evaluate(root));
        assertArrayEquals(new Object[] {2.5}, new PathEvaluator("2.5").evaluate(root));
    }

    /**
     * A null root throws QueryException instead of giving an empty result.
     */
    @Test(expected = QueryException.class)
    public void nullRootFails() throws Exception {
        new PathEvaluator("@id").evaluate(null);
    }
}
