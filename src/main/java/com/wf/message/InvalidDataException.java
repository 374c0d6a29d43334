/*
 * Parse failure that can carry the partly built message read before the error.
 */
package com.wf.message;

public class InvalidDataException extends CodedDataException {

    public InvalidDataException(String message) {
        super(message);
    }

    public static String decode(String s) {
        return s;
    }

    /**
     * Returns this, so a constructor can attach the message and rethrow in one throw statement.
     */
    public InvalidDataException setUnfinishedMessage(Object message) {
        unfinishedMessage = message;
        return this;
    }
}
