/*
 * An interface with a single method that returns a MessageParser2.
 */
package com.wf.message;

public interface MessageDescriptor {

    MessageParser2 getParserForType();
}
