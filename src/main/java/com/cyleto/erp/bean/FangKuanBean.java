/*
 * Holds one payout record: status, distributor and unit names, apply date, an ActBean, a
 * DistributorBillsRegister and a list of item beans. Its only logic is in two getters. One creates
 * the register on first access, and the other returns the amount as two-decimal text.
 */
package com.cyleto.erp.bean;

import java.text.DecimalFormat;
import java.util.List;

public class FangKuanBean {

    private String id;
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private ActBean act;
    private String status;
    private String statusLabel;
    private float putOutMoney;
    private String applyDate;
    private String distributorName;
    private String unitName;
    private DistributorBillsRegister distributorBillsRegister;
    private List<DistributionLoanCommDetailBean.ItemsBean> items;

    /**
     * Creates an empty DistributorBillsRegister the first time it is read while null and keeps it.
     * Later calls return that same object, so callers never get null; this class has no setter for
     * it.
     */
    public DistributorBillsRegister getDistributorBillsRegister() {
        if(distributorBillsRegister == null)
            distributorBillsRegister = new DistributorBillsRegister();
        return distributorBillsRegister;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }


    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Formats with pattern #0.00, which gives at least one integer digit, exactly two decimals and
     * no grouping separator. DecimalFormat rounds half-even by default. For example, 1234.5f gives
     * "1234.50" and 0.0f gives "0.00". The decimal separator follows the default locale.
     */
    public String getPutOutMoney() {
        DecimalFormat df = new DecimalFormat("#0.00");//格式化小数
        return df.format(putOutMoney);
    }

    public void setPutOutMoney(float putOutMoney) {
        this.putOutMoney = putOutMoney;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public List<DistributionLoanCommDetailBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<DistributionLoanCommDetailBean.ItemsBean> items) {
        this.items = items;
    }
}
