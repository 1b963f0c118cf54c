/*
 * Follow-submission row holding one details string, view type 4, the same number the real-customer
 * deal rows return.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowInternetCustomerBean implements SimpleBaseListBean {

    private String details;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
