/*
 * Unchecked exception with a message built as what 'value': reason, e.g. port 'x': not a number.
 */
package com.wf.message;

public class InvalidValueException extends RuntimeException {

    public InvalidValueException(String value, String what, String reason) {
        super(what + " '" + value + "': " + reason);
    }
}
