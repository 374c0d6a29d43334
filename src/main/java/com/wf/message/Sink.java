/*
 * Callback interface that receives objects through accept.
 */
package com.wf.message;

public interface Sink {

	void accept(Object o);
}
