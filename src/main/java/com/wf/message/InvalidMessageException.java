/*
 * Checked IOException subtype that carries only a message.
 */
package com.wf.message;

import java.io.IOException;

public class InvalidMessageException extends IOException {

    public InvalidMessageException(String message) {
        super(message);
    }
}
