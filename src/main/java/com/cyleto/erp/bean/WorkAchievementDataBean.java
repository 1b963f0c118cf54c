/*
 * Holds one set of work-achievement figures as strings: deal-bill counts, office and personal
 * performance, personal rank, a flag and a tip message. It extends BaseBean and has only plain
 * getters and setters, so values are stored and returned unchanged, without parsing, formatting or
 * validation.
 */
package com.cyleto.erp.bean;

public class WorkAchievementDataBean extends BaseBean{
    /**
     * personDealBillCount and personalDealBillCount are independent values with their own
     * accessors; setting one does not change the other.
     */
    private String personDealBillCount;
    private String personalDealBillCount;
    private String officePerf;
    private String personalPerf;
    private String personalRank;
    private String flag;
    private String tip;

    public String getPersonDealBillCount() {
        return personDealBillCount;
    }

    public void setPersonDealBillCount(String personDealBillCount) {
        this.personDealBillCount = personDealBillCount;
    }

    public String getPersonalDealBillCount() {
        return personalDealBillCount;
    }

    public void setPersonalDealBillCount(String personalDealBillCount) {
        this.personalDealBillCount = personalDealBillCount;
    }

    public String getOfficePerf() {
        return officePerf;
    }

    public void setOfficePerf(String officePerf) {
        this.officePerf = officePerf;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPersonalPerf() {
        return personalPerf;
    }

    public void setPersonalPerf(String personalPerf) {
        this.personalPerf = personalPerf;
    }

    public String getPersonalRank() {
        return personalRank;
    }

    public void setPersonalRank(String personalRank) {
        this.personalRank = personalRank;
    }
}
