/*
 * Checked exception that always carries both a message and the cause that triggered it.
 */
package com.wf.message;

public class SettingsException extends Exception {

    public SettingsException(String message, Throwable cause) {
        super(message, cause);
    }
}
