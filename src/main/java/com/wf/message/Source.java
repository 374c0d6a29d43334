/*
 * Iterator-like contract over elements that can also report a name and a location.
 */
package com.wf.message;

public interface Source {

    boolean hasNext();

    Element next();

    void remove();

    Source iterator();

    String getName();

    Location getLocation();
}
