/*
 * Abstract mapping step: filter takes one element and returns an object.
 */
package com.wf.message;

public abstract class Selector {

    public abstract Object filter(Object element);
}
