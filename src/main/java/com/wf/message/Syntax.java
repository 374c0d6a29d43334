/*
 * Decides whether a DOM node's owning document has no whitespace-only text anywhere in its tree.
 * isCompact is false for anything that is not a DOM Node.
 */
package com.wf.message;

import org.w3c.dom.Text;

public final class Syntax {

    private Syntax() {
    }

    public static boolean isCompact(Object descriptor) {
        return descriptor instanceof org.w3c.dom.Node
                && !hasLayout(((org.w3c.dom.Node) descriptor).getOwnerDocument());
    }

    /**
     * Depth-first search that returns at the first text node that is empty after trimming. For
     * example, an indented newline between two elements makes this true.
     */
    private static boolean hasLayout(org.w3c.dom.Node node) {
        for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if ((child instanceof Text && child.getNodeValue().trim().isEmpty()) || hasLayout(child)) {
                return true;
            }
        }
        return false;
    }
}
