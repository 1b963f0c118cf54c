/*
 * Posts a text value and a boxed success flag on one shared instance; send sets both, then posts.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class SHDealReportSubmitEvent {
    private SHDealReportSubmitEvent() {
    }

    private String other;
    private Boolean hasSuccess;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Returns the boxed Boolean, which is null until set and may be null after send, so unboxing
     * it to boolean in that state throws NullPointerException.
     */
    public Boolean isHasSuccess() {
        return hasSuccess;
    }

    public void setHasSuccess(boolean hasSuccess) {
        this.hasSuccess = hasSuccess;
    }

    public static SHDealReportSubmitEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SHDealReportSubmitEvent INSTANCE = new SHDealReportSubmitEvent();
    }

    public void send(String other,Boolean hasSuccess) {
        this.other = other;
        this.hasSuccess = hasSuccess;
        EventBusUtil.post(this);
    }
}
