/*
 * Holds three boolean flags, set through setters; each starts out false.
 */
package com.wf.message;

public class EngineSettings {
    private boolean optionOne;
    private boolean optionTwo;
    private boolean optionThree;

    public void setOptionOne(boolean optionOne) {
        this.optionOne = optionOne;
    }

    public void setOptionTwo(boolean optionTwo) {
        this.optionTwo = optionTwo;
    }

    public void setOptionThree(boolean optionThree) {
        this.optionThree = optionThree;
    }
}
