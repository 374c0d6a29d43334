/*
 * Transformer that returns its input when it is an instance of the given class and null otherwise,
 * including for null input.
 */
package com.wf.message;

public final class ClassHandler implements Transformer {

    private final Class type;

    public ClassHandler(Class type) {
        this.type = type;
    }

    @Override
    public Object transform(Object o) {
        return type.isInstance(o) ? o : null;
    }
}
