/*
 * Keeps the Logger passed to its constructor in a final field.
 */
package com.wf.message;

import java.util.logging.Logger;

public class LoggerAdapter {

    private final Logger logger;

    public LoggerAdapter(Logger logger) {
        this.logger = logger;
    }
}
