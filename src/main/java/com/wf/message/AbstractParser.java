/*
 * Abstract MessageParser2 that adds no members, for concrete parsers to extend.
 */
package com.wf.message;

public abstract class AbstractParser extends MessageParser2 {
}
