/*
 * Describes a paged follow-record query: filter strings for dates, ownership toggles, follow type
 * and customer ids, with nested customer and house beans and paging inherited from
 * RequestBaseListBean. create() sets page 1 with 10 rows and builds both nested beans through
 * their own factories, so a fresh instance also has the house's estate, building and keyUser
 * filled in. All filter strings start null.
 */
package com.cyleto.erp.bean;

public class RequestFollowRecordListBean extends RequestBaseListBean {

    /**
     * recommendCustomerId	string	是		收录客户名称
     * startTime	string	是		开始日期
     * endTime	string	是		结束日期
     * isSelectMine	string	是		是否选中我的单
     * followFlag	string	是		是否设置了跟进放客   “1”表示设置，”0”表示没设置
     */

    /**
     * endTime : end
     * startTime : start
     * flag : false
     * isSelectMine : 0
     * isSelectOffice : 0
     * customer : {"id":"1"}
     * customerName: 1
     */
    private String customerStatus;//	string	是		客户标签  ，客源跟进下方跟进栏目用到：滴灌客户id=2，沉睡客户id=3，未成交客户id=4
    private String customerName;
    private String endTime;
    private String startTime;
    /**
     * flag is a String here, while the follow save bean uses an int. The sample above writes it as
     * false, but the field accepts any text.
     */
    private String flag;
    /**
     * isSelectMine and isSelectOffice are separate strings, and no rule in code stops both from
     * being set.
     */
    private String isSelectMine;
    private String isSelectOffice;
    private RequestCustomerBean customer;
    private RequestHouseBean house;
    private String followType;
    private String followFlag;
    private String saleCustomerId;
    private String recommendCustomerId;
    private String saleCustomerName;


    public static RequestFollowRecordListBean create(){
        RequestFollowRecordListBean requestFollowRecordListBean = new RequestFollowRecordListBean();
        // Paging values are strings, so "1" and "10" are set as text through the setters inherited
        // from RequestBaseListBean.
        requestFollowRecordListBean.setPageNo("1");
        requestFollowRecordListBean.setPageSize("10");
        // Using RequestHouseBean.create() instead of the constructor gives non-null estate,
        // building and keyUser under house.
        requestFollowRecordListBean.setHouse(RequestHouseBean.create());
        requestFollowRecordListBean.setCustomer(RequestCustomerBean.create());
        return requestFollowRecordListBean;
    }

    public String getSaleCustomerName() {
        return saleCustomerName;
    }

    public void setSaleCustomerName(String saleCustomerName) {
        this.saleCustomerName = saleCustomerName;
    }

    public RequestCustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(RequestCustomerBean customer) {
        this.customer = customer;
    }

    public String getIsSelectMine() {
        return isSelectMine;
    }

    public void setIsSelectMine(String isSelectMine) {
        this.isSelectMine = isSelectMine;
    }

    public String getIsSelectOffice() {
        return isSelectOffice;
    }

    public void setIsSelectOffice(String isSelectOffice) {
        this.isSelectOffice = isSelectOffice;
    }

    public RequestHouseBean getHouse() {
        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getFollowType() {
        return followType;
    }
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    public String getFollowFlag() {
        return followFlag;
    }

    public void setSaleCustomerId(String saleCustomerId) {
        this.saleCustomerId = saleCustomerId;
    }

    public String getSaleCustomerId() {
        return saleCustomerId;
    }

    public void setRecommendCustomerId(String recommendCustomerId) {
        this.recommendCustomerId = recommendCustomerId;
    }

    public String getRecommendCustomerId() {
        return recommendCustomerId;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }
}
