/*
 * Marker interface with no methods, implemented by ElementRef and by Element's accessor.
 */
package com.wf.message;

public interface ElementOrBuilder {
}
