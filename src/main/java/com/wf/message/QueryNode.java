/*
 * Tree node view exposing attributes, a value, parent and children, descendant and name-based
 * child lookups, and a string query that returns the matching nodes.
 */
package com.wf.message;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface QueryNode {

    Map<String, String> getAttributes();

    String getAttribute(String name);

    Object getValue();

    Collection<QueryNode> getDescendants(boolean includeSelf);

    QueryNode getParent();

    List<?> getChildren();

    Collection<QueryNode> getChildrenNamed(String name, boolean deep);

    String getTagName();

    Object getDescriptor();

    List<QueryNode> selectAll(String query, boolean deep);
}
