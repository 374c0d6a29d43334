/*
 * Transformer that returns its input object unchanged, whatever it is.
 */
package com.wf.message;

public final class ObjectHandler implements Transformer {

    @Override
    public Object transform(Object o) {
        return o;
    }
}
