/*
 * Carries one entrust record: id, status and label, photo fields, dates, sale-entrust type and
 * label, an ActBean, and a SimpleShHouse that keeps only the house's source name and sn. Each
 * field sits behind a plain getter and setter with no defaults or derived values, so anything
 * unset reads as null, or false for isNewRecord.
 */
package com.cyleto.erp.bean;

public class HouseEntrustBean {

    private String id;
    private boolean isNewRecord;
    private String consignerName;
    private ActBean act;
    private String status;
    private String statusLabel;
    private String idPhoto;
    private String estateLicensePhoto;
    private String proxyPhoto;
    private String pendingStatusStr;
    private String updateDate;
    /**
     * commissionDueDate and updateDate are plain strings; nothing here parses them or checks their
     * format.
     */
    private String commissionDueDate;
    private String sellEntrustType;
    private String sellEntrustTypeLabel;
    /**
     * SimpleShHouse is a reduced house view, a type separate from HouseDetailBean.ShHouse, and
     * holds only sourceName and sn.
     */
    private SimpleShHouse shHouse;

    public String getSellEntrustType() {
        return sellEntrustType;
    }

    public void setSellEntrustType(String sellEntrustType) {
        this.sellEntrustType = sellEntrustType;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getConsignerName() {
        return consignerName;
    }

    public void setConsignerName(String consignerName) {
        this.consignerName = consignerName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public SimpleShHouse getShHouse() {
        return shHouse;
    }

    public void setShHouse(SimpleShHouse shHouse) {
        this.shHouse = shHouse;
    }

    /**
     * Being static and final, it needs no enclosing HouseEntrustBean and cannot be subclassed.
     */
    public static final class SimpleShHouse{

        private String sourceName;
        private String sn;

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }

    /**
     * The pairs isNewRecord/setNewRecord and isIsNewRecord/setIsNewRecord read and write the same
     * field, so bean introspection sees it under both newRecord and isNewRecord, and a value set
     * through either pair shows through both.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getPendingStatusStr() {
        return pendingStatusStr;
    }

    public void setPendingStatusStr(String pendingStatusStr) {
        this.pendingStatusStr = pendingStatusStr;
    }

    public String getCommissionDueDate() {
        return commissionDueDate;
    }

    public void setCommissionDueDate(String commissionDueDate) {
        this.commissionDueDate = commissionDueDate;
    }

    public String getSellEntrustTypeLabel() {
        return sellEntrustTypeLabel;
    }

    public void setSellEntrustTypeLabel(String sellEntrustTypeLabel) {
        this.sellEntrustTypeLabel = sellEntrustTypeLabel;
    }
}
