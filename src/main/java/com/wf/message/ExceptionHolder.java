package com.wf.message;

/**
  * <code>ExceptionHolder</code> is a runtime exception with a fixed
  * message.
  *<p>
  */
public final class ExceptionHolder extends RuntimeException {

    private static final long SERIAL_ID = 5469741279507848266L;

    /**
     * Instantiates a new Exception holder.
     */
    public ExceptionHolder() {
        super(HolderText.decode(""));
    }
}
