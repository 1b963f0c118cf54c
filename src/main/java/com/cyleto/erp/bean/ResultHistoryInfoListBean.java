/*
 * Models a response of change history records. The outer class holds a DataBean, which holds one
 * ModifyHistoryBean and two lists of ListBean entries, list and modifyHistoryList. Each ListBean
 * records one change as a type with before, after and detail values and their labels, while
 * ModifyHistoryBean carries an association key and company id. Every member is a plain field with
 * a getter and setter that stores references as given with no checks. The two lists are separate
 * fields even though they share the same element type.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 历史操作记录bean类
 */

public class ResultHistoryInfoListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares nothing, so instances carry no data. ListBean's extraParam uses this outer class,
     * while ModifyHistoryBean's extraParam uses its own nested class of the same name.
     */
    public static class ExtraParamBean {
    }

    /**
     * Also empty. It is the type of ListBean.queryCoditions, so that field cannot carry the
     * distributor_id held by ModifyHistoryBean's nested QueryCoditionsBean.
     */
    public static class QueryCoditionsBean {
    }

    /**
     * Declared final, so it cannot be subclassed; the same holds for ModifyHistoryBean and
     * ListBean.
     */
    public static final class DataBean {

        private ModifyHistoryBean modifyHistory;
        private List<ListBean> list;
        /**
         * Holds a list reference separate from list; setting one never fills the other, so callers
         * must read whichever field the data was put in.
         */
        private List<ListBean> modifyHistoryList;

        public ModifyHistoryBean getModifyHistory() {
            return modifyHistory;
        }

        public void setModifyHistory(ModifyHistoryBean modifyHistory) {
            this.modifyHistory = modifyHistory;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getModifyHistoryList() {
            return modifyHistoryList;
        }

        public void setModifyHistoryList(List<ListBean> modifyHistoryList) {
            this.modifyHistoryList = modifyHistoryList;
        }
    }

    public static final class ModifyHistoryBean {

        private String showName;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Inside ModifyHistoryBean, the names ExtraParamBean and QueryCoditionsBean mean the
         * nested classes declared below, which shadow the outer classes of the same names. This
         * getter therefore returns ModifyHistoryBean.ExtraParamBean, not
         * ResultHistoryInfoListBean.ExtraParamBean, and the two types are not interchangeable.
         */
        private ExtraParamBean extraParam;
        private QueryCoditionsBean queryCoditions;
        private String associationKey;
        private String companyId;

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

        public String getAssociationKey() {
            return associationKey;
        }

        public void setAssociationKey(String associationKey) {
            this.associationKey = associationKey;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public ExtraParamBean getExtraParam() {
            return extraParam;
        }

        public void setExtraParam(ExtraParamBean extraParam) {
            this.extraParam = extraParam;
        }

        public QueryCoditionsBean getQueryCoditions() {
            return queryCoditions;
        }

        public void setQueryCoditions(QueryCoditionsBean queryCoditions) {
            this.queryCoditions = queryCoditions;
        }

        public static class ExtraParamBean {
        }

        public static class QueryCoditionsBean {

            /**
             * This is the only field in either QueryCoditionsBean. Its underscore name gives the
             * accessors getDistributor_id and setDistributor_id.
             */
            private String distributor_id;

            public String getDistributor_id() {
                return distributor_id;
            }

            public void setDistributor_id(String distributor_id) {
                this.distributor_id = distributor_id;
            }
        }
    }

    public static final class ListBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private CreateByBean createBy;
        private String createDate;
        private String type;
        /**
         * beforeValue and afterValue each have a separate label field. No label is derived from
         * its value here, so each pair must be set together.
         */
        private String beforeValue;
        private String afterValue;
        private String detailValue;
        /**
         * Independent of the companyId on ModifyHistoryBean; setting one never changes the other.
         */
        private String companyId;
        private String typeLabel;
        private ExtraParamBean extraParam;
        private QueryCoditionsBean queryCoditions;
        private String beforeValueLabel;
        private String afterValueLabel;

        public String getBeforeValueLabel() {
            return beforeValueLabel;
        }

        public void setBeforeValueLabel(String beforeValueLabel) {
            this.beforeValueLabel = beforeValueLabel;
        }

        public String getAfterValueLabel() {
            return afterValueLabel;
        }

        public void setAfterValueLabel(String afterValueLabel) {
            this.afterValueLabel = afterValueLabel;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBeforeValue() {
            return beforeValue;
        }

        public void setBeforeValue(String beforeValue) {
            this.beforeValue = beforeValue;
        }

        public String getAfterValue() {
            return afterValue;
        }

        public void setAfterValue(String afterValue) {
            this.afterValue = afterValue;
        }

        public String getDetailValue() {
            return detailValue;
        }

        public void setDetailValue(String detailValue) {
            this.detailValue = detailValue;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public ExtraParamBean getExtraParam() {
            return extraParam;
        }

        public void setExtraParam(ExtraParamBean extraParam) {
            this.extraParam = extraParam;
        }

        public QueryCoditionsBean getQueryCoditions() {
            return queryCoditions;
        }

        public void setQueryCoditions(QueryCoditionsBean queryCoditions) {
            this.queryCoditions = queryCoditions;
        }
    }
}
