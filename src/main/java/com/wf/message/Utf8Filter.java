package com.wf.message;

/**
  * <code>Utf8Filter</code> matches characters outside the ASCII range.
  *<p>
  */
public final class Utf8Filter implements Marker {
    
    private Utf8Filter() {
    }

    public Utf8Filter(Utf8FilterAccess access) {
        this();
    }

    @Override
    public boolean isNonAscii(char character) {
        return (character >>> 7) != 0;
    }
}
