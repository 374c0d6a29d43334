/*
 * Prints a DocumentNode as text onto a byte stream. The caller gives a charset by name, and it is
 * resolved before any output is written. TextPrinter, with fresh default PrinterOptions and the
 * configured indent string, then writes through an OutputStreamWriter that wraps the caller's
 * stream.
 */
package com.wf.message;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Prints a document with TextPrinter; a charset that is not one falls back to UTF-8. */
public class DefaultWriter {

    /**
     * The indent string handed to each TextPrinter; the public constructor uses a single tab.
     */
    private final String indent;

    public DefaultWriter(Settings settings) {
        this(settings, "\t");
    }

    DefaultWriter(Settings settings, String indent) {
        this.indent = indent;
    }

    /**
     * The writer is flushed but not closed, so the caller's stream stays open. Without the flush,
     * characters still buffered in the OutputStreamWriter would never reach out.
     */
    public void write(DocumentNode node, OutputStream out, String charset) throws IOException {
        Writer writer = new OutputStreamWriter(out, charsetOf(charset));
        new TextPrinter(new PrinterOptions(), indent).print(node, writer);
        writer.flush();
    }

    /**
     * Charset.forName throws IllegalArgumentException, or its subclass
     * UnsupportedCharsetException, for an illegal or unsupported name. Both cases are caught here,
     * so write never fails on the name.
     */
    private static Charset charsetOf(String name) {
        try {
            return Charset.forName(name);
        } catch (IllegalArgumentException e) {
            return StandardCharsets.UTF_8;
        }
    }
}
