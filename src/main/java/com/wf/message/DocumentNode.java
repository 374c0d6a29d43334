/*
 * Wraps a DOM Element and builds the whole subtree eagerly at construction time. Each element
 * becomes a DocumentNode that points back to its parent, and each text child becomes a TextNode.
 * Attributes and children are copied into Java collections at that point. Tree queries
 * (descendants, children by tag name, KeyMatcher selection) walk this copied tree. getValue and
 * getTagName read the wrapped DOM element directly.
 */
package com.wf.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Text;

/** A document element as a query tree: child elements and text in document order. */
public final class DocumentNode extends Node implements QueryNode {

    /**
     * The wrapped DOM element; getValue, getTagName and getDescriptor read it directly rather than
     * the copied data.
     */
    private final Element element;
    /**
     * Null only for the root, which is built through the public constructor.
     */
    private final DocumentNode parent;
    /**
     * LinkedHashMap keeps the order in which the NamedNodeMap reports the attributes; a repeated
     * name would keep the last value.
     */
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    /**
     * Mixed list of DocumentNode and TextNode in sibling order; only the DocumentNode entries
     * count for the query methods.
     */
    private final List<Node> children = new ArrayList<Node>();

    public DocumentNode(Element element) {
        this(element, null);
    }

    /**
     * Recurses into every child element, so building the root builds the whole subtree at once.
     */
    private DocumentNode(Element element, DocumentNode parent) {
        this.element = element;
        this.parent = parent;
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            attributes.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        // Only Element and Text children are kept; comments and processing instructions are
        // skipped. CDATA sections are subtypes of Text and so become TextNode entries.
        for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                children.add(new DocumentNode((Element) child, this));
            } else if (child instanceof Text) {
                children.add(new TextNode(child.getNodeValue()));
            }
        }
    }

    /**
     * A new PathEvaluator is built for every call, so the path is parsed on each call.
     */
    public Object[] select(String path) throws QueryException {
        return new PathEvaluator(path).evaluate(this);
    }

    @Override
    public Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public String getAttribute(String name) {
        return attributes.get(name);
    }

    /**
     * getTextContent concatenates the text of all descendants, read from the DOM rather than from
     * the copied children. For example, <a>x<b>y</b></a> yields "xy".
     */
    @Override
    public Object getValue() {
        return element.getTextContent();
    }

    /**
     * Depth-first pre-order over element nodes only. For root a with children b (containing c) and
     * d, true gives [a, b, c, d] and false gives [b, c, d].
     */
    @Override
    public Collection<QueryNode> getDescendants(boolean includeSelf) {
        List<QueryNode> descendants = new ArrayList<QueryNode>();
        if (includeSelf) {
            descendants.add(this);
        }
        for (Node child : children) {
            if (child instanceof DocumentNode) {
                descendants.addAll(((DocumentNode) child).getDescendants(true));
            }
        }
        return descendants;
    }

    @Override
    public QueryNode getParent() {
        return parent;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    @Override
    public List<Node> getChildren() {
        return children;
    }

    /**
     * Tag names are compared with String.equals, so the match is exact and case-sensitive. deep
     * searches every descendant below this node; otherwise only the direct element children are
     * searched.
     */
    @Override
    public Collection<QueryNode> getChildrenNamed(String name, boolean deep) {
        List<QueryNode> named = new ArrayList<QueryNode>();
        for (QueryNode node : below(deep)) {
            if (node.getTagName().equals(name)) {
                named.add(node);
            }
        }
        return named;
    }

    @Override
    public String getTagName() {
        return element.getTagName();
    }

    @Override
    public Object getDescriptor() {
        return element;
    }

    /**
     * Each candidate from below(deep) is tested by a single KeyMatcher built from key; results
     * keep tree order.
     */
    @Override
    public List<QueryNode> selectAll(String key, boolean deep) {
        KeyMatcher matcher = new KeyMatcher(key);
        List<QueryNode> selected = new ArrayList<QueryNode>();
        for (QueryNode node : below(deep)) {
            if (matcher.matches(node)) {
                selected.add(node);
            }
        }
        return selected;
    }

    /**
     * Never includes this node: deep reuses getDescendants(false), and the shallow branch keeps
     * only the direct DocumentNode children, skipping text.
     */
    private Collection<QueryNode> below(boolean deep) {
        if (deep) {
            return getDescendants(false);
        }
        List<QueryNode> elements = new ArrayList<QueryNode>();
        for (Node child : children) {
            if (child instanceof DocumentNode) {
                elements.add((DocumentNode) child);
            }
        }
        return elements;
    }

    /**
     * The document tree cannot build a Result or merge one in; both methods throw
     * UnsupportedOperationException.
     */
    @Override
    public Result build() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Node merge(Result from) {
        throw new UnsupportedOperationException();
    }
}
