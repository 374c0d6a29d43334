/*
 * Named entry that reports its name and a Location.
 */
package com.wf.message;

public interface Registry {

    String getName();

    Location getLocation();
}
