/*
 * Carries one ResultLeaveAnnualsBean payload on top of BaseBean, null until setData is called.
 */
package com.cyleto.erp.bean;

public class ResultLeaveGetLeaveAnnualBean extends BaseBean {

    private ResultLeaveAnnualsBean data;

    public ResultLeaveAnnualsBean getData() {
        return data;
    }

    public void setData(ResultLeaveAnnualsBean data) {
        this.data = data;
    }
}
