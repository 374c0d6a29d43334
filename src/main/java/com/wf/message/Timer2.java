package com.wf.message;

/**
  * <code>Timer2</code> is a named step holding a start and an end value.
  *<p>
  */
public final class Timer2 extends TimerBase implements Timed {
    private static final long TIMEOUT_MS = 200L;

    private int start;
    private int end;
    

    @Override
    public int getStart() {
        return start;
    }
    
    @Override
    public void setEnd(int end) {
        this.end = end;
    }
    
    @Override
    public int getEnd() {
        return end;
    }
    
    @Override
    public void setStart(int start) {
        this.start = start;
    }

    /**
     * Instantiates a new Timer2 with params name.
     *
     * @param name the name
     */
    public Timer2(String name) {
        super(name);
    }

}
