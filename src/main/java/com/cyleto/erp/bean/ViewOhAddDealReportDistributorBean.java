/*
 * Holds a deal report's distributor values as strings, plus type, id and distributorNameId fields
 * kept beside them. create() returns an empty instance with every field null. Each field is then
 * read and written only through its own getter and setter, and nothing ties one field to another.
 * Unlike ViewNewOhDealReportDetailDistributorInfoBean, this class implements neither
 * SimpleBaseListBean nor Serializable, so it reports no row kind.
 */
package com.cyleto.erp.bean;

public class ViewOhAddDealReportDistributorBean {
    /**
     * distributorName and distributorNameId are separate fields, and setting the name does not
     * update the id. A caller that changes the distributor must set both to keep them consistent.
     */
    private String distributorName;
    private String distributorCode;
    /**
     * Commission point, count, reward and back price are kept as text. A caller that sums or
     * compares them must parse each string and handle empty or non-numeric input itself.
     */
    private String distributorCommissionPoint;
    private String distributorCommissionCount;
    private String distributorReward;
    private String distributorCommissionDate;
    private String distributorBackPrice;
    private String showUser;
    private String showUserPhone;
    private String contractSignPayDate;

    /**
     * type and id are plain strings with no default, and create() sets neither. This differs from
     * ViewOhAddDealReportUserInfoItemBean, whose create() presets its type to "1".
     */
    private String type;
    private String id;
    private String distributorNameId;

    public static ViewOhAddDealReportDistributorBean create() {
        return new ViewOhAddDealReportDistributorBean();
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorNameId() {
        return distributorNameId;
    }

    public void setDistributorNameId(String distributorNameId) {
        this.distributorNameId = distributorNameId;
    }

    public String getDistributorCommissionPoint() {
        return distributorCommissionPoint;
    }

    public void setDistributorCommissionPoint(String distributorCommissionPoint) {
        this.distributorCommissionPoint = distributorCommissionPoint;
    }

    public String getDistributorCommissionCount() {
        return distributorCommissionCount;
    }

    public void setDistributorCommissionCount(String distributorCommissionCount) {
        this.distributorCommissionCount = distributorCommissionCount;
    }

    public String getDistributorReward() {
        return distributorReward;
    }

    public void setDistributorReward(String distributorReward) {
        this.distributorReward = distributorReward;
    }

    public String getDistributorCommissionDate() {
        return distributorCommissionDate;
    }

    public void setDistributorCommissionDate(String distributorCommissionDate) {
        this.distributorCommissionDate = distributorCommissionDate;
    }

    public String getDistributorBackPrice() {
        return distributorBackPrice;
    }

    public void setDistributorBackPrice(String distributorBackPrice) {
        this.distributorBackPrice = distributorBackPrice;
    }

    public String getShowUser() {
        return showUser;
    }

    public void setShowUser(String showUser) {
        this.showUser = showUser;
    }

    public String getShowUserPhone() {
        return showUserPhone;
    }

    public void setShowUserPhone(String showUserPhone) {
        this.showUserPhone = showUserPhone;
    }

    public String getContractSignPayDate() {
        return contractSignPayDate;
    }

    public void setContractSignPayDate(String contractSignPayDate) {
        this.contractSignPayDate = contractSignPayDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
