/*
 * Holds the detail payload for one house-sale entrustment approval. The outer object wraps a
 * DataBean, which carries a company id, one HouseEntrustBean and a list of TaskBean entries. Every
 * type here only stores and returns values through paired getters and setters, with no validation
 * or conversion. A caller walks getData() and then getHouseEntrust() or getTasks(), and must
 * null-check each step, because no field is filled in until a setter assigns it.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultHouseSaleDelegateApprovalDetailBean extends BaseBean {

    /**
     * Null until setData is called. getData() hands back this same reference, so changes made
     * through it are seen by every other holder of this object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner payload. Its three fields are independent of each other, and any of them may be null.
     */
    public static class DataBean {
        private String realCompanyId;
        private HouseEntrustBean houseEntrust;
        /**
         * The list reference is stored as given, not copied, so later edits to the caller's list
         * show through getTasks(). Null and empty are distinct states that readers must handle
         * separately.
         */
        private List<TaskBean> tasks;

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }


        public HouseEntrustBean getHouseEntrust() {
            return houseEntrust;
        }

        public void setHouseEntrust(HouseEntrustBean houseEntrust) {
            this.houseEntrust = houseEntrust;
        }

        public List<TaskBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TaskBean> tasks) {
            this.tasks = tasks;
        }


    }

    /**
     * The entrustment under approval. Its fields overlap the ListBean rows of the approval list
     * beans but are not the same. Here the process id is named processInstanceId rather than
     * procInsId, and statusLabel and variables exist only in this type.
     */
    public static class HouseEntrustBean {
        private ActBean act;
        private CompanyBean company;
        private UserBean consigner;
        private String consignerName;
        /**
         * The creator is typed CreateByBean while updateBy is UserBean, so code that reads both
         * cannot handle them as one type.
         */
        private CreateByBean createBy;
        /**
         * Dates are kept as raw strings with no parsing or format check here. Any date comparison
         * or arithmetic must parse them first and cope with null.
         */
        private String createDate;
        private String historyId;
        private String id;
        /**
         * Primitive flags default to false, so an unset flag cannot be told apart from an explicit
         * false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String pendingStatusStr;

        private String processInstanceId;
        private HouseBean shHouse;
        private String showName;
        private String status;
        private String statusLabel;
        private UserBean updateBy;
        private String updateDate;
        private VariablesBean variables;
        /**
         * Entrust type code. Its display text is held separately in sellEntrustTypeLabel, and
         * nothing here keeps the two consistent.
         */
        private String sellEntrustType;//委托类型

        public String getSellEntrustType() {
            return sellEntrustType;
        }

        public void setSellEntrustType(String sellEntrustType) {
            this.sellEntrustType = sellEntrustType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The doubled prefix comes from the field name already starting with is. Under JavaBeans
         * naming, the pair isIsCompanyQuery/setIsCompanyQuery maps to the property isCompanyQuery,
         * so renaming either accessor changes the property other code sees.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same doubled-prefix pattern as isIsCompanyQuery, mapping to the property isNewRecord.
         */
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

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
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

        /**
         * These photo, due-date and archive fields are declared partway through the class. Java
         * field order has no effect on their accessors, which work like the ones above.
         */
        private String idPhoto;
        private String estateLicensePhoto;
        private String proxyPhoto;
        /**
         * The due date is a plain string like the other dates, never parsed here.
         */
        private String commissionDueDate;
        private String viewArchivesPhoto;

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

        public VariablesBean getVariables() {
            return variables;
        }

        public void setVariables(VariablesBean variables) {
            this.variables = variables;
        }

        /**
         * statusLabel is stored alongside status with no link between them; setting one leaves the
         * other unchanged.
         */
        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getPendingStatusStr() {
            return pendingStatusStr;
        }

        public void setPendingStatusStr(String pendingStatusStr) {
            this.pendingStatusStr = pendingStatusStr;
        }

        public String getSellEntrustTypeLabel() {
            return sellEntrustTypeLabel;
        }

        public void setSellEntrustTypeLabel(String sellEntrustTypeLabel) {
            this.sellEntrustTypeLabel = sellEntrustTypeLabel;
        }

        /**
         * Declared after its accessors, which is legal for instance fields. It holds the display
         * text paired with sellEntrustType.
         */
        private String sellEntrustTypeLabel;//委托类型

    }
}
