/*
 * Paged query for viewing customer follow-up look records, filtered by creator, company, unit,
 * customer name and phone, and a look-date range. create() sets page 1 of 10 and non-null company
 * and creator beans; the other filters start null.
 */
package com.cyleto.erp.bean;

/*
 * 客源跟进查看   请求
 * */

public class RequestShowLookListBean extends RequestBaseListBean {


    /**
     * Held as a String rather than a boolean, so the exact value sent is whatever the caller sets.
     */
    private String isContainsChildOrg;
    private RequestUserBean createBy;
    private RequestCompanyBean company;
    private String unitId;
    private String cusPhone;
    private String cusName;
    /**
     * The start and end of the look-date range are separate strings, and this class does not check
     * their order.
     */
    private String startLookDate;
    private String endLookDate;


    public static RequestShowLookListBean create() {
        RequestShowLookListBean shequstCustomerLookBean = new RequestShowLookListBean();
        shequstCustomerLookBean.setPageNo("1");
        shequstCustomerLookBean.setPageSize("10");

        // The company bean comes from RequestCompanyBean.create(), while the user bean is built
        // with new, so any defaults that factory applies hold for the company bean alone.
        shequstCustomerLookBean.setCompany(RequestCompanyBean.create());
        shequstCustomerLookBean.setCreateBy(new RequestUserBean());

        return shequstCustomerLookBean;
    }


    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public RequestUserBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(RequestUserBean createBy) {
        this.createBy = createBy;
    }

    public RequestCompanyBean getCompany() {
        return company;
    }

    public void setCompany(RequestCompanyBean company) {
        this.company = company;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCusPhone() {
        return cusPhone;
    }

    public void setCusPhone(String cusPhone) {
        this.cusPhone = cusPhone;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getStartLookDate() {
        return startLookDate;
    }

    public void setStartLookDate(String startLookDate) {
        this.startLookDate = startLookDate;
    }

    public String getEndLookDate() {
        return endLookDate;
    }

    public void setEndLookDate(String endLookDate) {
        this.endLookDate = endLookDate;
    }
}
