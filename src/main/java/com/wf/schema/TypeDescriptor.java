/*
 * Descriptor tree whose lists of nested types create descriptors on first read. Each new
 * descriptor has its own auto-growing list, so any path of indexes can be followed to any depth.
 */
package com.wf.schema;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class TypeDescriptor {
    private final List<TypeDescriptor> nestedTypes = newList();

    TypeDescriptor() {
    }

    public List<TypeDescriptor> getNestedTypes() {
        return nestedTypes;
    }

    /**
     * Returns a list that extends AbstractList, so add and set throw
     * UnsupportedOperationException; reading an index is the only way it grows.
     */
    static List<TypeDescriptor> newList() {
        return new AbstractList<TypeDescriptor>() {
            private final List<TypeDescriptor> types = new ArrayList<TypeDescriptor>();

            @Override
            public TypeDescriptor get(int index) {
                // For example, get(2) on an empty list adds descriptors at 0, 1 and 2 and returns
                // the last, after which size reports 3. A negative index skips the loop and makes
                // ArrayList.get throw.
                while (types.size() <= index) {
                    types.add(new TypeDescriptor());
                }
                return types.get(index);
            }

            @Override
            public int size() {
                return types.size();
            }
        };
    }
}
