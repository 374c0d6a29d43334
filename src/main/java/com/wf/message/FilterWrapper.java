/*
 * Selector that drops every element its predicate matches. filter returns null for a match and the
 * element itself otherwise, and equality and hashing follow the wrapped predicate.
 */
package com.wf.message;

/**
 * Selector that rejects elements matched by its predicate.
 *
 */
public final class FilterWrapper extends Selector {
    private static final long VERSION = 200L;
    private final Predicate predicate;

    /**
     * @param predicate object filter
     */
    public FilterWrapper(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public Object filter(Object element) {
        // Example: if the predicate matches x, filter(x) is null; otherwise filter(x) is x.
        return predicate.test(element)
                ? null
                : element;
    }

    public Predicate getPredicate() {
        return predicate;
    }

    @Override
    public boolean equals(Object obj) {
        return (this == obj)
                ? true
                : (obj instanceof FilterWrapper)
                ? predicate.equals(((FilterWrapper) obj).predicate)
                : false;
    }

    @Override
    public int hashCode() {
        // The bitwise complement keeps equal wrappers hashing equally while differing from the
        // predicate's own hash.
        return ~predicate.hashCode();
    }
}
