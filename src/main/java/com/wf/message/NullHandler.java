/*
 * Transformer that ignores its input and always returns null.
 */
package com.wf.message;

public final class NullHandler implements Transformer {

    @Override
    public Object transform(Object o) {
        return null;
    }
}
