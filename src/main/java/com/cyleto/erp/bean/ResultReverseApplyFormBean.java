/*
 * Holds the response for a reverse application form. One DataBean pairs a ReverseApplyBean with
 * the current UserBean. This ReverseApplyBean has fewer fields than the edit bean's class of the
 * same name: flags, an ActBean, identifiers, type data, the total amount, paging values and an
 * item list, but no audit, payee or status fields. All members are plain accessor pairs with no
 * checks or copying.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultReverseApplyFormBean extends BaseBean {
    /**
     * Null until setData runs, so check it before reading reverseApply or currUser.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ReverseApplyBean reverseApply;
        private UserBean currUser;

        public UserBean getCurrUser() {
            return currUser;
        }

        public void setCurrUser(UserBean currUser) {
            this.currUser = currUser;
        }

        public ReverseApplyBean getReverseApply() {
            return reverseApply;
        }

        public void setReverseApply(ReverseApplyBean reverseApply) {
            this.reverseApply = reverseApply;
        }
    }

    /**
     * Separate from ResultReverseApplyEditBean.ReverseApplyBean despite the shared simple name, so
     * copying between them has to go field by field.
     */
    public static class ReverseApplyBean {
        /**
         * The isIsCompanyQuery/setIsCompanyQuery and isIsNewRecord/setIsNewRecord pairs give
         * boolean properties named like their fields; both flags read false until set.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private ActBean act;
        private String applyId;
        private String typeIds;
        private String typeLabel;
        private String reverseObject;
        /**
         * The total amount and item identifiers are strings, so reverseTotleAmount must be parsed
         * before any arithmetic, and null means unset.
         */
        private String reverseTotleAmount;
        private String applyItemIds;

        /**
         * Page number and size are strings such as "1" and "20".
         */
        private String pageNo;
        private String pageSize;
        private List<TypeLabelBean> typeLabelList;
        /**
         * Elements of this List<?> come out as Object and need a cast; the getter returns the
         * stored list itself.
         */
        private List<?> itemList;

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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getTypeIds() {
            return typeIds;
        }

        public void setTypeIds(String typeIds) {
            this.typeIds = typeIds;
        }

        public String getReverseObject() {
            return reverseObject;
        }

        public void setReverseObject(String reverseObject) {
            this.reverseObject = reverseObject;
        }

        public String getReverseTotleAmount() {
            return reverseTotleAmount;
        }

        public void setReverseTotleAmount(String reverseTotleAmount) {
            this.reverseTotleAmount = reverseTotleAmount;
        }

        public String getApplyItemIds() {
            return applyItemIds;
        }

        public void setApplyItemIds(String applyItemIds) {
            this.applyItemIds = applyItemIds;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public List<TypeLabelBean> getTypeLabelList() {
            return typeLabelList;
        }

        public void setTypeLabelList(List<TypeLabelBean> typeLabelList) {
            this.typeLabelList = typeLabelList;
        }

        public List<?> getItemList() {
            return itemList;
        }

        public void setItemList(List<?> itemList) {
            this.itemList = itemList;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }
    }
}
