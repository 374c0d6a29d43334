/*
 * A Transformer that passes through only Registry objects whose name equals the key.
 */
package com.wf.message;

public final class NamedHandler implements Transformer {

    private final String key;

    public NamedHandler(String key, ValueType type) {
        this.key = key;
    }

    @Override
    public Object transform(Object o) {
        // A null key matches any Registry. Non-Registry inputs and non-matching names give null.
        return o instanceof Registry && (key == null || key.equals(((Registry) o).getName())) ? o : null;
    }
}
