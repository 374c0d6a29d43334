package com.wf.message;

public class EngineSettings {
    private boolean optionOne;
    private boolean optionTwo;
    private boolean optionThree;

    public void setOptionOne(boolean b) {
        this.optionOne = b;
    }

    public void setOptionTwo(boolean b) {
        this.optionTwo = b;
    }

    public void setOptionThree(boolean b) {
        this.optionThree = b;
    }
}
