package com.wf.message;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;

public class TextPrinterTest {

    /**
     * Parses with the same helper as PathEvaluatorTest and prints into a string.
     */
    private static String print(TextPrinter printer, String xml) throws Exception {
        StringWriter out = new StringWriter();
        printer.print(PathEvaluatorTest.parse(xml), out);
        return out.toString();
    }

    @Test
    public void printsNestedNodesIndentedAndTextEscaped() throws Exception {
        // The source's two-space indentation becomes one tab per depth, the single-quoted
        // attribute is printed with double quotes, and & and < are escaped again.
        assertEquals("<doc>\n\t<item id=\"a&amp;b\">\n\t\t1 &lt; 2\n\t</item>\n\t<list>\n\t\t<e/>\n\t\ttext\n\t</list>\n</doc>\n",
                print(new TextPrinter(new PrinterOptions()),
                        "<doc>\n  <item id='a&amp;b'>1 &lt; 2</item>\n  <list>\n    <e/>\n    text\n  </list>\n</doc>"));
    }

    // A document written without layout whitespace is compact: it stays on one line. Text always
    // takes a line of its own, as the hidden separator leaves no node able to print text inline.
    @Test
    public void printsACompactNodeOnOneLine() throws Exception {
        assertEquals("<a><b><d/></b><c/></a>\n", print(new TextPrinter(new PrinterOptions()), "<a><b><d/></b><c/></a>"));
    }
}
