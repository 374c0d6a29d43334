package com.wf.message;

public interface Builder {

    Builder mergeFrom(MessageType other);

    MessageType build();
}
