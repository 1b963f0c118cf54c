/*
 * Holds a list payload of house-sale entrustment approval history records. The outer object
 * extends BaseListBean and wraps a DataBean whose list holds ListBean rows. Each row is a flat
 * record of the entrustment: house, company, people, dates, photo references and workflow status,
 * all stored and returned unchanged by getter/setter pairs. A caller reads getData().getList() and
 * then each row, null-checking at every level because nothing is initialized.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultHouseSaleDelegateApprovalHistoryListBean extends BaseListBean {

    /**
     * Null until set, and returned by reference rather than as a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One history row. It has every field of the approval list's ListBean plus sellEntrustType and
     * sellEntrustTypeLabel. It uses procInsId where the detail bean uses processInstanceId.
     */
    public static class ListBean {
        private ActBean act;
        private String commissionDueDate;
        private CompanyBean company;
        private UserBean consigner;
        private String consignerName;
        /**
         * The creator is a CreateByBean but updateBy is a UserBean, so the two cannot be read
         * through one type.
         */
        private CreateByBean createBy;
        /**
         * Dates stay raw strings; any ordering or arithmetic on them needs parsing and a null
         * check by the caller.
         */
        private String createDate;
        private String estateLicensePhoto;
        private String historyId;
        private String id;
        private String idPhoto;
        /**
         * Both primitive flags default to false, so an unset value reads the same as an explicit
         * false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Pending status as text, stored without any check against a fixed set of values.
         */
        private String pendingStatusStr;
        /**
         * The process instance id uses the short name procInsId. Copying a row into the detail
         * bean's processInstanceId, or back, must be done field by field.
         */
        private String procInsId;
        private String proxyPhoto;
        private HouseBean shHouse;
        private String showName;
        private String status;
        private UserBean updateBy;
        private String updateDate;
        private String viewArchivesPhoto;

        /**
         * Entrust type code. sellEntrustTypeLabel below holds its display text, and no link
         * between the two is enforced.
         */
        private String sellEntrustType;//委托类型

        public String getSellEntrustType() {
            return sellEntrustType;
        }

        public void setSellEntrustType(String sellEntrustType) {
            this.sellEntrustType = sellEntrustType;
        }

        private String sellEntrustTypeLabel;//委托类型

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBeans naming this accessor pair maps to the property isCompanyQuery. Renaming
         * it changes that property name.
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

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public HouseBean getShHouse() {
            return shHouse;
        }

        public void setShHouse(HouseBean shHouse) {
            this.shHouse = shHouse;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public UserBean getConsigner() {
            return consigner;
        }

        public void setConsigner(UserBean consigner) {
            this.consigner = consigner;
        }

        public String getConsignerName() {
            return consignerName;
        }

        public void setConsignerName(String consignerName) {
            this.consignerName = consignerName;
        }

        public String getIdPhoto() {
            return idPhoto;
        }

        public void setIdPhoto(String idPhoto) {
            this.idPhoto = idPhoto;
        }

        public String getEstateLicensePhoto() {
            return estateLicensePhoto;
        }

        public void setEstateLicensePhoto(String estateLicensePhoto) {
            this.estateLicensePhoto = estateLicensePhoto;
        }

        public String getProxyPhoto() {
            return proxyPhoto;
        }

        public void setProxyPhoto(String proxyPhoto) {
            this.proxyPhoto = proxyPhoto;
        }

        public String getHistoryId() {
            return historyId;
        }

        public void setHistoryId(String historyId) {
            this.historyId = historyId;
        }

        public String getCommissionDueDate() {
            return commissionDueDate;
        }

        public void setCommissionDueDate(String commissionDueDate) {
            this.commissionDueDate = commissionDueDate;
        }

        public String getViewArchivesPhoto() {
            return viewArchivesPhoto;
        }

        public void setViewArchivesPhoto(String viewArchivesPhoto) {
            this.viewArchivesPhoto = viewArchivesPhoto;
        }

        public String getSellEntrustTypeLabel() {
            return sellEntrustTypeLabel;
        }

        public void setSellEntrustTypeLabel(String sellEntrustTypeLabel) {
            this.sellEntrustTypeLabel = sellEntrustTypeLabel;
        }

        public String getPendingStatusStr() {
            return pendingStatusStr;
        }

        public void setPendingStatusStr(String pendingStatusStr) {
            this.pendingStatusStr = pendingStatusStr;
        }

        /**
         * Returns the procInsId value as stored; it is null if no setter has run.
         */
        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }
    }

    /**
     * Wrapper for the rows. The list is stored by reference, so null, empty and populated lists
     * are all possible and readers must handle each.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }
}
