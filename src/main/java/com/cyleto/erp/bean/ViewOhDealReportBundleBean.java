/*
 * Holds the filter values for a deal report screen as one Serializable object. Its fields are
 * Strings plus one boolean, so default Java serialization covers every field. Each setter stores
 * its argument and returns the same instance, so a caller can build a bundle in one chained call
 * such as new ViewOhDealReportBundleBean().setId(id).setIsDept(true).
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewOhDealReportBundleBean implements Serializable {
    /*
     * 成交单id
     * */
    private String id;
    /*
     * 成交单状态
     * 1:删除
     * 2：未生效
     * 3：已签约
     * 4：已成交
     * 5：已回款
     * 6：已完税
     * 7：已退房
     * */
    private String dealStatus;

    /*
     * 成交单作废标识
     * Y:作废
     * N:未作废
     * */
    private String cancelFlag;

    /*
     * 归属人
     * */
    private String fallIntoUser;

    /*
     * 部门id
     * */
    private String companyId;

    /*
     * 是否是反应占比
     * “是”，“否”
     * */
    private String isDealBill;

    /*
     * 当前界面是个人的 为否  部门的为是
     * */
    private boolean isDept;

    public ViewOhDealReportBundleBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return id;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    /**
     * The status codes are kept as text, so a comparison must use the String "3" and not the int
     * 3. Nothing here limits the value to the codes listed above.
     */
    public ViewOhDealReportBundleBean setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
        return this;
    }

    public String getCancelFlag() {
        return cancelFlag;
    }

    /**
     * The flag is compared as text as well, so "Y" and "y" are different values.
     */
    public ViewOhDealReportBundleBean setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
        return this;
    }

    public String getFallIntoUser() {
        return fallIntoUser;
    }

    public ViewOhDealReportBundleBean setFallIntoUser(String fallIntoUser) {
        this.fallIntoUser = fallIntoUser;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public ViewOhDealReportBundleBean setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public ViewOhDealReportBundleBean setIsDealBill(String isDealBill) {
        this.isDealBill = isDealBill;
        return this;
    }

    public String getIsDealBill() {
        return isDealBill;
    }

    /**
     * isDept is a primitive boolean, so a bundle that never calls this setter reports false. That
     * is the personal view in the note on the field.
     */
    public ViewOhDealReportBundleBean setIsDept(boolean isDept) {
        this.isDept = isDept;
        return this;
    }

    public boolean getIsDept() {
        return isDept;
    }
}
