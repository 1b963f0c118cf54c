/*
 * Holds the detail of a change-house record. DataBean carries a company id, a business-number flag
 * kept as text, one ChangeHouseEntryBean and a list of TaskBean entries. The entry holds the old
 * owner's name, phone and sex next to the new owner's, along with status, process-instance,
 * history and house references, remarks and a photo path. Every accessor only stores or returns a
 * field. Codes and their label fields are set separately, so each label stays at whatever value
 * was last assigned.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultShChangeHouseApprovalDetailBean extends BaseBean {

    /**
     * Null until setData runs. Readers should check it before reaching into the entry or the
     * tasks.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A holder whose four fields are each set on their own. Having a changeHouseEntry does not
     * imply that tasks is non-null.
     */
    public static class DataBean {

        private String realCompanyId;
        /**
         * A String rather than a boolean, so callers compare text and must handle null when the
         * value was never set.
         */
        private String isEnableBusinessNumber;
        private ChangeHouseEntryBean changeHouseEntry;
        /**
         * The setter keeps the given list reference. It may be null, and it may be empty
         * independently of the entry.
         */
        private List<TaskBean> tasks;

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }

        public String getIsEnableBusinessNumber() {
            return isEnableBusinessNumber;
        }

        public void setIsEnableBusinessNumber(String isEnableBusinessNumber) {
            this.isEnableBusinessNumber = isEnableBusinessNumber;
        }

        public ChangeHouseEntryBean getChangeHouseEntry() {
            return changeHouseEntry;
        }

        public void setChangeHouseEntry(ChangeHouseEntryBean changeHouseEntry) {
            this.changeHouseEntry = changeHouseEntry;
        }

        public List<TaskBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TaskBean> tasks) {
            this.tasks = tasks;
        }


    }

    /**
     * Each owner attribute exists in an old and a new form that are set independently. For
     * example, setOwnerPhone changes only ownerPhone and leaves oldOwnerPhone as it was. Creation
     * details are held twice, in createBy and in createByModel, and neither setter updates the
     * other.
     */
    public static class ChangeHouseEntryBean {

        private ActBean act;
        private CreateByBean createBy;
        private String createDate;
        /**
         * historyId, houseId and id are plain strings. houseId is not derived from shHouse, so
         * setShHouse leaves houseId unchanged and the two can refer to different houses.
         */
        private String historyId;
        private String houseId;
        private String id;

        /**
         * Both booleans default to false. Their isIs-prefixed accessors expose properties named
         * isCompanyQuery and isNewRecord under JavaBeans naming.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String oldOwnerName;
        private String oldOwnerPhone;
        private String oldOwnerSex;
        private String ownerName;
        private String ownerPhone;
        private String ownerSex;
        /**
         * The label fields for owner sex, old owner sex and status are not computed from their
         * codes. For example, setOwnerSex alone leaves ownerSexLabel at its earlier value or null.
         */
        private String ownerSexLabel;
        private String oldOwnerSexLabel;
        /**
         * Stored as text with no link to act or variables. Each of the three is set only through
         * its own setter.
         */
        private String processInstanceId;
        private HouseBean shHouse;
        private String showName;
        private String status;
        private String statusLabel;
        private UserBean updateBy;
        private String updateDate;
        private VariablesBean variables;


        /**
         * Free text stored as given. No length or content check happens here.
         */
        private String changeHouseRemarks;
        /**
         * The path is stored exactly as set, with no check that it points to anything.
         */
        private String photoPath;

        public String getChangeHouseRemarks() {
            return changeHouseRemarks;
        }

        public void setChangeHouseRemarks(String changeHouseRemarks) {
            this.changeHouseRemarks = changeHouseRemarks;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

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

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getOwnerSex() {
            return ownerSex;
        }

        public void setOwnerSex(String ownerSex) {
            this.ownerSex = ownerSex;
        }

        public String getOldOwnerName() {
            return oldOwnerName;
        }

        public void setOldOwnerName(String oldOwnerName) {
            this.oldOwnerName = oldOwnerName;
        }

        public String getOldOwnerPhone() {
            return oldOwnerPhone;
        }

        public void setOldOwnerPhone(String oldOwnerPhone) {
            this.oldOwnerPhone = oldOwnerPhone;
        }

        public String getOldOwnerSex() {
            return oldOwnerSex;
        }

        public void setOldOwnerSex(String oldOwnerSex) {
            this.oldOwnerSex = oldOwnerSex;
        }


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHistoryId() {
            return historyId;
        }

        public void setHistoryId(String historyId) {
            this.historyId = historyId;
        }


        public VariablesBean getVariables() {
            return variables;
        }

        public void setVariables(VariablesBean variables) {
            this.variables = variables;
        }

        public HouseBean getShHouse() {
            return shHouse;
        }

        public void setShHouse(HouseBean shHouse) {
            this.shHouse = shHouse;
        }

        public CreateByModelBean getCreateByModel() {
            return createByModel;
        }

        public void setCreateByModel(CreateByModelBean createByModel) {
            this.createByModel = createByModel;
        }

        /**
         * This field is declared after its accessors. Declaration order does not matter in Java,
         * so the accessors above work on it, and it stays null until setCreateByModel is called.
         */
        private CreateByModelBean createByModel;

        public String getOwnerSexLabel() {
            return ownerSexLabel;
        }

        public void setOwnerSexLabel(String ownerSexLabel) {
            this.ownerSexLabel = ownerSexLabel;
        }

        public String getOldOwnerSexLabel() {
            return oldOwnerSexLabel;
        }

        public void setOldOwnerSexLabel(String oldOwnerSexLabel) {
            this.oldOwnerSexLabel = oldOwnerSexLabel;
        }

        /**
         * Returns only the stored label. It is not looked up from status, so a caller that changed
         * status should also set this label.
         */
        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }
    }
}
