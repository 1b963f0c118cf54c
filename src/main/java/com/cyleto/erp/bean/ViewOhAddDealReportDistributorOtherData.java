/*
 * Two strings for a deal report's distributor step, the contract total price and the report type;
 * the price is kept as text, so no arithmetic or format check happens here.
 */
package com.cyleto.erp.bean;

public class ViewOhAddDealReportDistributorOtherData {

    private String contractTotalPrice;
    private String reportType;

    public String getContractTotalPrice() {
        return contractTotalPrice;
    }

    public void setContractTotalPrice(String contractTotalPrice) {
        this.contractTotalPrice = contractTotalPrice;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
