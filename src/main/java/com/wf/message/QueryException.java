/*
 * Checked exception, created with or without a detail message.
 */
package com.wf.message;

public class QueryException extends Exception {

    public QueryException() {
        super();
    }

    public QueryException(String message) {
        super(message);
    }
}
