package com.wf.message;

/**
 * Selector that accepts an element matched by either of two {@link Predicate}s.
 * Equality ignores the order of the predicates.
 */
public final class UnorderedPair extends Selector {
    private static final long VERSION = 200L;
    private final Predicate first;
    private final Predicate second;

    /**
     * @param a first predicate
     * @param b second predicate
     */
    public UnorderedPair(Predicate a, Predicate b) {
        if ((a == null) || (b == null)) {
            throw new IllegalArgumentException(StringDecoder.decodeText(""));
        }
        first = a;
        second = b;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj instanceof UnorderedPair) {
                UnorderedPair other = (UnorderedPair) obj;
                if (!(first.equals(other.first) && second.equals(other.second))
                        && !(first.equals(other.second) && second.equals(other.first))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public Element2 filter(Object element) {
        return first.test(element) || second.test(element)
                ? (Element2) element
                : null;
    }

    @Override
    public int hashCode() {
        return ~first.hashCode() ^ second.hashCode();
    }
}
