/*
 * Private-field bean with a getter and a setter for each field. It holds two boolean flags,
 * strings for unit ids, a pre-deal premium and a ticket ratio, and a list of unit strings.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class CommissionCATicketModelBean {

    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    private String unitIds;
    private String preDealPremium;
    private String ticketRatio;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getUnitList.
     */
    private List<String> unitList;

    /**
     * Named isIsCompanyQuery because the field itself starts with is and the boolean getter adds
     * another is prefix.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getPreDealPremium() {
        return preDealPremium;
    }

    public void setPreDealPremium(String preDealPremium) {
        this.preDealPremium = preDealPremium;
    }

    public String getUnitIds() {
        return unitIds;
    }

    public void setUnitIds(String unitIds) {
        this.unitIds = unitIds;
    }

    public String getTicketRatio() {
        return ticketRatio;
    }

    public void setTicketRatio(String ticketRatio) {
        this.ticketRatio = ticketRatio;
    }

    public List<String> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<String> unitList) {
        this.unitList = unitList;
    }

}
