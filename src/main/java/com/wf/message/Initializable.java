/*
 * Declares access to a type's default instance and whether it is fully initialized.
 */
package com.wf.message;

public interface Initializable {
	MessageDescriptor getDefaultInstanceForType();
	boolean isInitialized();
}
