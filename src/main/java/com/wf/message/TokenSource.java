/*
 * Cursor contract that yields Element2 values and answers position and label queries.
 */
package com.wf.message;

public interface TokenSource {

    boolean isLastFragment();

    boolean isLast();

    boolean hasMore();

    Element2 next();

    String currentLabel();

    boolean atMarker();
}
