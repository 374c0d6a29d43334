/*
 * Empty subclass of Descriptor that adds no members of its own.
 */
package com.wf.message;

public class ElementOptionDescriptor extends Descriptor {
}
