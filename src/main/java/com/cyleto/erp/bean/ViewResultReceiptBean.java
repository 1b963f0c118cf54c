/*
 * Pairs a receipt result with a show flag and an intention lock status string for display.
 */
package com.cyleto.erp.bean;

public class ViewResultReceiptBean {
    private ResultReceiptBean receiptBean;
    /**
     * Starts false; it is only stored and returned here.
     */
    private boolean isShow;

    //意向锁定状态
    private String shIntentionStatus;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ResultReceiptBean getReceiptBean() {
        return receiptBean;
    }

    public void setReceiptBean(ResultReceiptBean receiptBean) {
        this.receiptBean = receiptBean;
    }

    public void setShIntentionStatus(String shIntentionStatus) {
        this.shIntentionStatus = shIntentionStatus;
    }

    public String getShIntentionStatus() {
        return shIntentionStatus;
    }
}
