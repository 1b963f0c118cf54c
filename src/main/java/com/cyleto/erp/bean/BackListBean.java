/*
 * Holds one list row of money records, each with amount, time, type, remarks and a photo, as a
 * bean with getters and setters. It meets the SimpleBaseListBean interface by reporting a fixed
 * view type, so every instance reports the same view type to code using that interface.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class BackListBean implements SimpleBaseListBean {
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Money and revTime are plain strings set from outside; nothing here parses or formats them.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRevTime() {
        return revTime;
    }

    public void setRevTime(String revTime) {
        this.revTime = revTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String id;
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    private String remarks;
    private String money;
    private String revTime;
    private String type;
    /**
     * remarksTemp is a separate field from remarks, so writing one never changes the other.
     */
    private String remarksTemp;
    /**
     * Display text paired with type; the two are set independently through their own setters.
     */
    private String typeLabel;

    public String getRemarksTemp() {
        return remarksTemp;
    }

    public void setRemarksTemp(String remarksTemp) {
        this.remarksTemp = remarksTemp;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    /**
     * Always returns 1, whatever type or any other field holds, so rows of this bean never differ
     * in view type.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }
    /**
     * Stored as the text given to setCommissionPhoto; no check is made on its form.
     */
    private String commissionPhoto;

    public String getCommissionPhoto() {
        return commissionPhoto;
    }

    public void setCommissionPhoto(String commissionPhoto) {
        this.commissionPhoto = commissionPhoto;
    }
}
