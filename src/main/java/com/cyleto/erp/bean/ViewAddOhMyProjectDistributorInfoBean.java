/*
 * Holds one distributor row: contact id and name, cooperation channel type, developer contact and
 * phone, associated sale unit id with its display name, handler id with its display name, report
 * choice, remarks, plus a selection flag and a view-type code. Each id sits beside a separate
 * display-name field, and nothing here keeps a pair consistent, so a caller that changes an id
 * must update its name too. Setters are void and getters return stored values unchanged.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOhMyProjectDistributorInfoBean implements SimpleBaseListBean {
    //渠道代理商
    //联系人id
    private String contactId;
    //联系人名字
    private String contactName;
    //合作渠道类型(Label)
    private Label cooperateChannelType;
    //开发商联系人
    private String developerContact;
    //联系人电话
    private String developerContactTel;
    //关联销售单位(id)
    private String associationSaleUnitIdId;
    //显示的关联销售单位名字
    private String showAssociationSaleUnitName;
    //处理人（id）
    private String rRDealdUserId;
    //显示的处理人姓名
    private String showRRDealdUserName;
    //报备（Label）
    private Label isReportRepared;
    //备注
    private String remarks;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getDeveloperContact() {
        return developerContact;
    }

    public void setDeveloperContact(String developerContact) {
        this.developerContact = developerContact;
    }

    public String getDeveloperContactTel() {
        return developerContactTel;
    }

    public void setDeveloperContactTel(String developerContactTel) {
        this.developerContactTel = developerContactTel;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns a Label rather than a boolean, so callers read the report choice from that object;
     * null until set.
     */
    public Label getIsReportRepared() {
        return isReportRepared;
    }

    public void setIsReportRepared(Label isReportRepared) {
        this.isReportRepared = isReportRepared;
    }

    /**
     * The accessors keep the field's casing as getrRDealdUserId and setrRDealdUserId, so any code
     * that finds them by name must use that exact spelling.
     */
    public String getrRDealdUserId() {
        return rRDealdUserId;
    }

    public void setrRDealdUserId(String rRDealdUserId) {
        this.rRDealdUserId = rRDealdUserId;
    }

    public String getShowRRDealdUserName() {
        return showRRDealdUserName;
    }

    public void setShowRRDealdUserName(String showRRDealdUserName) {
        this.showRRDealdUserName = showRRDealdUserName;
    }

    public Label getCooperateChannelType() {
        return cooperateChannelType;
    }

    public void setCooperateChannelType(Label cooperateChannelType) {
        this.cooperateChannelType = cooperateChannelType;
    }

    /**
     * Holds the id only; the name shown for it is kept in showAssociationSaleUnitName and is set
     * separately.
     */
    public String getAssociationSaleUnitIdId() {
        return associationSaleUnitIdId;
    }

    public void setAssociationSaleUnitIdId(String associationSaleUnitIdId) {
        this.associationSaleUnitIdId = associationSaleUnitIdId;
    }

    public String getShowAssociationSaleUnitName() {
        return showAssociationSaleUnitName;
    }

    public void setShowAssociationSaleUnitName(String showAssociationSaleUnitName) {
        this.showAssociationSaleUnitName = showAssociationSaleUnitName;
    }

    @Override
    public int getItemViewType() {
        // Fixed at 3 for every instance, distinct from the contract bean's 2 and the info bean's
        // 0.
        return 3;
    }

    private boolean isUnSelectContact;
    /**
     * Starts at zero, unlike ViewAddOhMyProjectBundleBean whose addViewType defaults to a channel
     * constant, so set it explicitly when another type is needed.
     */
    private int addViewType;

    public void setIsUnSelectContact(boolean isUnSelectContact) {
        this.isUnSelectContact = isUnSelectContact;
    }

    public boolean getIsUnSelectContact() {
        return isUnSelectContact;
    }

    public void setAddViewType(int addViewType) {
        this.addViewType = addViewType;
    }

    public int getAddViewType() {
        return addViewType;
    }
}
