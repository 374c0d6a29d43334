/*
 * Declares one method, consumeImageSource, which returns a String.
 */
package com.wf.message;

public interface ImageSource {

    String consumeImageSource();
}
