package com.cyleto.erp.event;

public class CommissionRatioEvent {

    private int index;
    private CommissionRatioEvent instance;
    private String ratio;

    public int getIndex() {
        return index;
    }

    public CommissionRatioEvent getInstance() {
        return instance;
    }

    public String getRatio() {
        return ratio;
    }
}
