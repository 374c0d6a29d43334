package com.wf.message;

/**
 * An interface with one method that tests whether a QueryNode matches.
 */
public interface KeyCheck {

    boolean matches(QueryNode node);
}
