/*
 * Models a list response of approval records: the outer bean extends BaseListBean and wraps a
 * DataBean, whose list holds one ListBean per record. Each ListBean carries record values, with
 * every amount kept as a String, plus a nested ActBean and SaleUnitBean. convertToBusinessBean
 * builds a BusinessBean for one record by copying seven workflow values out of that record's
 * ActBean. The beans are filled through their setters before conversion, and records share no
 * state with one another.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.StrOperateUtils;

import java.util.List;

/**
 * The only state of its own is data, which stays null until setData is called, so
 * getData().getList() needs a null check first.
 */
public class MakeOutInvoiceApprovalListBean extends BaseListBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the record list exactly as given; the reference is stored without copying or
     * filtering, so a null or empty list stays that way.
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

    /**
     * One record of the list; it is filled through its setters, and convertToBusinessBean reads
     * only its act field.
     */
    public static class ListBean {

        private String id;
        /**
         * Both booleans default to false when no setter is called, so an absent value cannot be
         * told apart from an explicit false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Source of every value that convertToBusinessBean copies; when it is null, the conversion
         * yields empty strings throughout.
         */
        private ActBean act;
        private SaleUnitBean saleUnit;
        private String ticketTitle;
        private String type;
        /**
         * Amounts are plain strings and nothing here parses or checks them, so their format and
         * emptiness are whatever the setter received.
         */
        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        private String hasCommonssionMoney;
        private String hasPremiumMoney;
        private String hasServeMoney;
        private String saleTicketType;
        private String saleTicketContent;
        private String sumTicketApplyMoney;
        private String typeLabel;
        private String saleTicketTypeLabel;
        private String totalMoney;
        /**
         * These two values are not read by convertToBusinessBean, which takes the instance id and
         * start time from act instead.
         */
        private String procInsId;
        private String procInsStartTime;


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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTicketTitle() {
            return ticketTitle;
        }

        public void setTicketTitle(String ticketTitle) {
            this.ticketTitle = ticketTitle;
        }

        public String getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getPremiumMoney() {
            return premiumMoney;
        }

        public void setPremiumMoney(String premiumMoney) {
            this.premiumMoney = premiumMoney;
        }

        public String getServeMoney() {
            return serveMoney;
        }

        public void setServeMoney(String serveMoney) {
            this.serveMoney = serveMoney;
        }

        public String getHasCommonssionMoney() {
            return hasCommonssionMoney;
        }

        public void setHasCommonssionMoney(String hasCommonssionMoney) {
            this.hasCommonssionMoney = hasCommonssionMoney;
        }

        public String getHasPremiumMoney() {
            return hasPremiumMoney;
        }

        public void setHasPremiumMoney(String hasPremiumMoney) {
            this.hasPremiumMoney = hasPremiumMoney;
        }

        public String getHasServeMoney() {
            return hasServeMoney;
        }

        public void setHasServeMoney(String hasServeMoney) {
            this.hasServeMoney = hasServeMoney;
        }

        public String getSaleTicketType() {
            return saleTicketType;
        }

        public void setSaleTicketType(String saleTicketType) {
            this.saleTicketType = saleTicketType;
        }

        public String getSaleTicketContent() {
            return saleTicketContent;
        }

        public void setSaleTicketContent(String saleTicketContent) {
            this.saleTicketContent = saleTicketContent;
        }

        public String getSumTicketApplyMoney() {
            return sumTicketApplyMoney;
        }

        public void setSumTicketApplyMoney(String sumTicketApplyMoney) {
            this.sumTicketApplyMoney = sumTicketApplyMoney;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getSaleTicketTypeLabel() {
            return saleTicketTypeLabel;
        }

        public void setSaleTicketTypeLabel(String saleTicketTypeLabel) {
            this.saleTicketTypeLabel = saleTicketTypeLabel;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        public String getProcInsStartTime() {
            return procInsStartTime;
        }

        public void setProcInsStartTime(String procInsStartTime) {
            this.procInsStartTime = procInsStartTime;
        }

        /**
         * Returns a new BusinessBean on each call and sets seven of its fields. If act is null,
         * each field becomes "". Otherwise each getter result from act goes through
         * StrOperateUtils.handleEmptyData with "" as the second argument. For example, with act
         * null, createTime, taskId and varStatus are all "", even when this record's own
         * procInsStartTime is set.
         */
        public BusinessBean convertToBusinessBean(){
            BusinessBean businessBean = new BusinessBean();
            // The act null check sits inside each assignment, so every line guards itself and a
            // new line added without it would throw when act is missing.
            businessBean.createTime = act==null?"":StrOperateUtils.handleEmptyData(act.getProcInsStartTime(),"");
            businessBean.procDefName = act==null?"":StrOperateUtils.handleEmptyData(act.getProceDefName(),"");
            businessBean.processDefinitionId = act==null?"":StrOperateUtils.handleEmptyData(act.getProcDefId(),"");
            businessBean.processInstanceId = act==null?"":StrOperateUtils.handleEmptyData(act.getProcInsId(),"");
            businessBean.taskId = act==null?"":StrOperateUtils.handleEmptyData(act.getTaskId(),"");
            businessBean.taskName = act==null?"":StrOperateUtils.handleEmptyData(act.getTaskName(),"");
            businessBean.varStatus = act==null?"":StrOperateUtils.handleEmptyData(act.getVarStatus(),"");

            // The caller owns the returned bean; fields of BusinessBean not assigned above are
            // left as that class sets them.
            return businessBean;

        }

    }
}
