/*
 * One shared instance, built on first use by the holder class, carries an index and a ratio string
 * through EventBusUtil.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class CommissionRatioEvent {

    private int index;
    private String ratio;

    private CommissionRatioEvent() {
    }

    private static class SingletonHolder {
        private static final CommissionRatioEvent INSTANCE = new CommissionRatioEvent();
    }

    public static CommissionRatioEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Both fields are overwritten before the same object is posted, so a later send replaces what
     * an earlier subscriber read.
     */
    public void send(int index, String ratio) {
        this.index = index;
        this.ratio = ratio;
        EventBusUtil.post(this);
    }

    public int getIndex() {
        return index;
    }

    public String getRatio() {
        return ratio;
    }
}
