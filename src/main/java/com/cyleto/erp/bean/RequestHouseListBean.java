/*
 * Query for a paged list of house-viewing records, filtered by id, office, viewer, customer,
 * intention, status and a date range, with paging from RequestBaseListBean. create() fills
 * shCustomer and lookPeople with empty objects and sets page 1 with 10 rows. Every filter string
 * starts null.
 */
package com.cyleto.erp.bean;

public class RequestHouseListBean extends RequestBaseListBean {

    /**
     * id : 1
     * shCustomer : {"id":"1"}
     * lookPeople : {"id":"1"}
     */
    private String id;
    private String officeId;
    private RequestUserBean lookPeople;
    private RequestCustomerBean shCustomer;
    /**
     * lookintentionStatus is kept as text, so values outside the listed codes pass through
     * unchecked.
     */
    private String lookintentionStatus;//	string	否		看房意向(0无意向 1有意向 2接待看房 3收徒等待)
    /**
     * The start and end dates are separate strings, and nothing checks their order.
     */
    private String stalookDate;//	date	否		看房开始时间
    private String endlookDate;//		否		看房结束时间
    private String lookStatus;//	string	否		看房状态
    /**
     * create() leaves isContractEdit null, and the bean does not turn null into any default.
     */
    private String isContractEdit;//	否		（供应产权）未做处理(判断合同是否被编辑过，1：是；0：否或空)
    public RequestCustomerBean getShCustomer() {
        return shCustomer;
    }

    public void setShCustomer(RequestCustomerBean shCustomer) {
        this.shCustomer = shCustomer;
    }

    public RequestUserBean getLookPeople() {
        return lookPeople;
    }

    public void setLookPeople(RequestUserBean lookPeople) {
        this.lookPeople = lookPeople;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getLookintentionStatus() {
        return lookintentionStatus;
    }

    public void setLookintentionStatus(String lookintentionStatus) {
        this.lookintentionStatus = lookintentionStatus;
    }

    public String getStalookDate() {
        return stalookDate;
    }

    public void setStalookDate(String stalookDate) {
        this.stalookDate = stalookDate;
    }

    public String getEndlookDate() {
        return endlookDate;
    }

    public void setEndlookDate(String endlookDate) {
        this.endlookDate = endlookDate;
    }

    public String getLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(String lookStatus) {
        this.lookStatus = lookStatus;
    }

    public String getIsContractEdit() {
        return isContractEdit;
    }

    public void setIsContractEdit(String isContractEdit) {
        this.isContractEdit = isContractEdit;
    }

    public static RequestHouseListBean create() {
        RequestHouseListBean requestIdBean = new RequestHouseListBean();
        // Both nested objects are built with plain constructors, so their ids can be set through
        // the getters without null checks.
        requestIdBean.setShCustomer(new RequestCustomerBean());
        requestIdBean.setLookPeople(new RequestUserBean());
        requestIdBean.setPageNo("1");
        requestIdBean.setPageSize("10");
        return requestIdBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
