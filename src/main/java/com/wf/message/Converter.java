/*
 * Abstract converter with a single convert method.
 */
package com.wf.message;

public abstract class Converter {

    public abstract Object convert(Object o);
}
