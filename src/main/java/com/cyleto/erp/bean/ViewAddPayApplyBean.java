/*
 * Collects the fields of a pay apply entry: customer and project names, a deal data id, the pay
 * amount, the expected return commission and a pay type Label. Every field has a getter and setter
 * and starts null.
 */
package com.cyleto.erp.bean;

public class ViewAddPayApplyBean {

    private String customerName;
    private String dealDataId;
    /**
     * Amounts are held as strings, so parsing and range checks, including empty input, fall to the
     * caller.
     */
    private String expectedReturnCommission;
    private String payAmount;
    private Label payType;
    private String projectName;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDealDataId() {
        return dealDataId;
    }

    public void setDealDataId(String dealDataId) {
        this.dealDataId = dealDataId;
    }

    public String getExpectedReturnCommission() {
        return expectedReturnCommission;
    }

    public void setExpectedReturnCommission(String expectedReturnCommission) {
        this.expectedReturnCommission = expectedReturnCommission;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public Label getPayType() {
        return payType;
    }

    public void setPayType(Label payType) {
        this.payType = payType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
