package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewHouseOwnershipPlanInputReasonBean implements SimpleBaseListBean {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
