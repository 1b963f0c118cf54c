/*
 * Serializable set of filter strings plus two nested objects, a CreateByBean and a SaleUnitBean.
 * create() attaches a fresh instance of each, so callers set their values through getCreateBy()
 * and getSaleUnit() without null checks. Neither has a setter, so a bean from the plain
 * constructor keeps both null. Among the strings, only pageNo has a getter, and it returns the
 * text unchanged.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestFilterFollowListBean implements Serializable {

    private String canCommission;
    private CreateByBean createBy;
    private String flag;
    private String houseNo;
    private String officeName;
    private String pageNo;
    private SaleUnitBean saleUnit;

    public static RequestFilterFollowListBean create() {
        RequestFilterFollowListBean requestFilterFollowListBean = new RequestFilterFollowListBean();
        requestFilterFollowListBean.createBy = new CreateByBean();
        requestFilterFollowListBean.saleUnit = new SaleUnitBean();
        return requestFilterFollowListBean;
    }

    public void setCanCommission(String canCommission) {
        this.canCommission = canCommission;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }
}
