/*
 * Writes query nodes as XML-like markup. writeHeader emits the opening tag with escaped attribute
 * values and self-closes it when the node has no children. writeFooter emits the closing tag. Both
 * end the line according to the newline flag and the compact rule in endLine.
 */
package com.wf.message;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public abstract class AbstractPrinter {

	protected AbstractPrinter(PrinterOptions options) {
	}

	public abstract void print(QueryNode node, Writer out) throws IOException;

	protected void writeHeader(QueryNode node, Writer out, boolean newline) throws IOException {
		out.write("<" + node.getTagName());
		for (Map.Entry<String, String> attribute : node.getAttributes().entrySet()) {
			out.write(" " + attribute.getKey() + "=\"" + escapeText(attribute.getValue()) + "\"");
		}
		// A childless node is finished here as, e.g., <a x="1"/>, so writeFooter must not also be
		// called for it or a stray closing tag would follow.
		if (isEmpty(node)) {
			out.write("/>");
			endLine(node, out, newline);
		} else {
			out.write(">");
		}
	}

	protected void writeFooter(QueryNode node, Writer out, boolean newline) throws IOException {
		out.write("</" + node.getTagName() + ">");
		endLine(node, out, newline);
	}

	// Inside a compact document only the root ends its line.
	private void endLine(QueryNode node, Writer out, boolean newline) throws IOException {
		if (newline && (node.getParent() == null || !Syntax.isCompact(node.getDescriptor()))) {
			out.write("\n");
		}
	}

	protected boolean isEmpty(QueryNode node) {
		return node.getChildren().isEmpty();
	}

	protected boolean isRaw(QueryNode node) {
		return false;
	}

	protected String escapeText(String s) {
		// The ampersand is replaced first so the ampersands in the later entities are not escaped
		// again; e.g. a<"b" becomes a&lt;&quot;b&quot;.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	protected void printField(FieldNode field, QueryNode parent, Writer out) throws IOException {
		out.write(escapeText(field.toString()));
	}
}
