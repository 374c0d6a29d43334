/*
 * Declares the single callback through which a text message is sent to a session.
 */
package com.wf.message;

public interface Session {

    void sendMessage(String message);
}
