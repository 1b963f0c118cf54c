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

    /** The reason row's type in the purchase plan's list (HouseOwnershipPlanFragment), after the four payment types 0 to 3. */
    @Override
    public int getItemViewType() {
        return 10086;
    }
}
