package com.wf.message;

/** Matches if the node has the specified key. */
public final class KeyMatcher implements KeyCheck {

    private String key;
    @Override
    public boolean matches(QueryNode query) {
        if (query == null) {
            return false;
        }
        if (query.getAttributes().containsKey(key.toLowerCase())) {
            return true;
        }
        return false;
    }
    
    /**
     * Instantiates a new Key matcher.
     *
     * @param key the key
     */
    public KeyMatcher(String key) {
	this.key = key;
    }
}
