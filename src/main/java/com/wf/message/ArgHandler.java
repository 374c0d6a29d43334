/*
 * Transformer that passes map entries through and returns null for everything else. With no key it
 * passes any entry; with a key it passes only entries whose key equals it.
 */
package com.wf.message;

import java.util.Map;

public final class ArgHandler implements Transformer {

    private final String key;

    public ArgHandler() {
        this(null, ValueType.DEFAULT);
    }

    public ArgHandler(String key) {
        this(key, ValueType.DEFAULT);
    }

    public ArgHandler(ValueType type) {
        this(null, type);
    }

    public ArgHandler(String key, ValueType type) {
        this.key = key;
    }

    @Override
    public Object transform(Object o) {
        return o instanceof Map.Entry && (key == null || key.equals(((Map.Entry) o).getKey())) ? o : null;
    }
}
