/*
 * Read access to a descriptor and to a list of ElementRef values: the whole list, its count,
 * indexed items and their OrBuilder views.
 */
package com.wf.message;

import java.util.List;

public interface MessageLite {

    Descriptor getDescriptor();

    List<ElementRef> getElementsList();

    int getElementsCount();

    ElementRef getElement(int index);

    ElementOrBuilder getElementOrBuilder(int index);

    List<? extends ElementOrBuilder> getElementsOrBuilderList();
}
