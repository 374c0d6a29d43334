/*
 * Describes a message that supplies builders and a parser, and redeclares equals and hashCode.
 */
package com.wf.message;

public interface MessageType extends MessageDescriptor, MessageOrBuilder {

	Builder newBuilder();
	
	Builder getBuilder();
	
	@Override
	MessageParser2 getParserForType();

	@Override
	boolean equals(Object obj);

	@Override
	int hashCode();

}
