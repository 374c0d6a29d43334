/*
 * Writes a QueryNode tree as indented text: printMessage emits a header, then either a single-line
 * value when every child is text without line breaks, or each child on its own indented lines,
 * then a footer. Nested QueryNodes recurse one level deeper unless the node's descriptor is
 * compact, in which case indentation is suppressed. Indentation strings are built from the indent
 * unit and cached per level in indentCache.
 */
package com.wf.message;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public final class TextPrinter extends AbstractPrinter{

	static private final String INDENT_UNIT = "\t";
	
	/**
	 * Unit repeated once per level by indentFor; the constructors replace it.
	 */
	private String indent = INDENT_UNIT;
	
	/**
	 * Splits the text into tokens, trims each, drops blank ones and writes every remaining line at
	 * the given level followed by a newline.
	 */
	private String indentLines(String allLines, int indentLevel) {
		String indentation = indentFor(indentLevel);
		StringBuilder out = new StringBuilder(allLines.length());
		StringTokenizer lines = new StringTokenizer(
				allLines, StringCodec.reverseXor(""));
		
		while(lines.hasMoreTokens()){
			String line = lines.nextToken().trim();
			if (!"".equals(line)) {
				out.append(indentation).append(line).append("\n");
			}
		}
		
		return out.toString();
	}
		
	public void printMessage(QueryNode node, Writer output, 
			int indentLevel) throws IOException {
		List children = node.getChildren();
		
		boolean compact = Syntax.isCompact(node.getDescriptor());
		
		// Compact nodes get no leading indentation, and their children stay at the same level.
		String indentOwn = compact ? "": indentFor(indentLevel);
		output.write(indentOwn);
		writeHeader(node, output, true);
		if(!isEmpty(node)){
			String raw = singleLineValue(children);
			boolean isRaw = isRaw(node);
			// A single-line value is written right after the header with no newline; otherwise a
			// newline and the children come first.
			if(raw != null){
				if (!isRaw(node)) {
					output.write(escapeText(raw));
				} else {
					output.write(raw.replaceAll("", StringCodec.reverseXor("")));
				}
			}else{
				if(!compact){
					output.write("\n");
				}
				
				for(Iterator it = children.iterator(); it.hasNext(); ){
					Node ch = (Node)it.next();
					if (ch instanceof QueryNode) {
						printMessage((QueryNode)ch, output, compact ? indentLevel : indentLevel + 1);
					}else if(ch instanceof FieldNode){
						printField((FieldNode)ch, node, output);
					}else if (ch instanceof TextNode) {
						// text
						String text = ch.toString();
						if (!isRaw) {
							text = escapeText(text);
						} else {
							text = text.replaceAll("", TextCodec.reverseXor(""));
						}
						output.write(indentLines(text, compact ? indentLevel : indentLevel + 1));
					}else if (ch instanceof ValueNode) {
						ValueNode v = (ValueNode)ch;
						output.write(indentLines(v.getValue(), compact ? indentLevel : indentLevel + 1));
					}
				}
			}
			
			// Only the multi-line form re-indents before the footer; an inline value keeps the
			// footer on the header's line.
			if(raw == null){
				output.write(indentOwn);
			}
			writeFooter(node, output, true);
		}
	}
	
	private String trimLeading(String s){
		if(s == null){
			return null;
		}
		int start = 0;
		// Advances start past leading whitespace, with i bounding the scan to the length; "  ab"
		// gives start 2 and "ab", and an all-whitespace string gives "".
		for(int i = 0, l = s.length(); i < l && Character.isWhitespace(s.charAt(start)); ++i, ++start);
		return start >= s.length() ? "" : s.substring(start);
	}
	
	private String trimTrailing(String s){
		if(s == null){
			return null;
		}
		
		int end = s.length();
		
		// Moves end back over trailing whitespace; "ab  " stops at end 2 and returns "ab".
		for(int i = end; i > 0 && Character.isWhitespace(s.charAt(end - 1)); --i, --end);
		return end <= 0 ? "" : s.substring(0, end);
	}
	
	// Joins the children into one line, or returns null when they cannot be printed inline.
	private String singleLineValue(List children){
		StringBuilder b = new StringBuilder();
		boolean first = true;
		for(Iterator it = children.iterator(); it.hasNext();){
			Object child = it.next();
			// Any non-text child forces the multi-line form.
			if (!(child instanceof TextNode)) {
				return null;
			}
			String t = child.toString();

			// Only the first child loses leading whitespace and only the last loses trailing
			// whitespace, so spacing between adjacent text children is kept; a lone child is
			// trimmed at both ends.
			if (first) {
				t = trimLeading(t);
			}

			if (!it.hasNext()) {
				t = trimTrailing(t);
			}

			if (t.indexOf("\n") >= 0 || t.indexOf(TextCodec.reverseXor("")) >= 0) {
				return null;
			}
			b.append(t);
			first = false;
		}

		// All-text children yield their concatenation; an empty list yields an empty string, not
		// null.
		return b.toString();
	}
	
	
	/**
	 * Entry n holds the indentation for level n, which is n copies of indent; it grows on demand
	 * and never shrinks.
	 */
	private List indentCache = new ArrayList();

	// Builds and caches the indentation strings up to the requested level.
	private synchronized String indentFor(int indentLevel){
		int size = indentCache.size();
		// Extends the cache from its last entry; with unit "\t" and an empty cache, level 2 adds
		// "", "\t" and "\t\t" and returns the last.
		if(size <= indentLevel){
			String last = size == 0 ? null : (String) indentCache.get(size - 1);
			while (size <= indentLevel) {
				if (last == null) {
					last = "";
				} else {
					last = last + indent;
				}
				indentCache.add(last);
				++size;
			}
		}
		
		return (String) indentCache.get(indentLevel);
	}
	
	public TextPrinter(PrinterOptions options) {
		this(options, INDENT_UNIT);
	}
	
	/**
	 * The cache starts empty, so every level is built from this unit.
	 */
	public TextPrinter(PrinterOptions options, String indent) {
		super(options);
		this.indent = indent;
	}
	
	@Override
	public void print(QueryNode node, Writer out) throws IOException {
		printMessage(node, out, 0);
	}
}
