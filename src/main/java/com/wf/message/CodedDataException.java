/*
 * IOException that can carry the message parsed before a failure; getUnfinishedMessage returns
 * null unless package code sets the field.
 */
package com.wf.message;

import java.io.IOException;

public class CodedDataException extends IOException {
    Object unfinishedMessage;

    public CodedDataException(String message) {
        super(message);
    }

    public Object getUnfinishedMessage() {
        return unfinishedMessage;
    }
}
