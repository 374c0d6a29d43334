/*
 * assignFields returns this instance unchanged and ignores both class arguments.
 */
package com.wf.message;

public class ElementDescriptor {

    public ElementDescriptor assignFields(Class messageClass, Class builderClass) {
        return this;
    }
}
