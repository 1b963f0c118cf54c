/*
 * Holds one visitor record built from string fields set through setters, plus a distributor and a
 * sale unit object. It is Serializable, as are both nested types, so the whole object graph can be
 * put into a Bundle or Intent.
 */
package com.cyleto.erp.activity.cfd.visitor;

import java.io.Serializable;

public class CreatDataBean implements Serializable {

    private String ascriptionArea;
    private String customerId;
    /**
     * Created eagerly and never replaced, so getDistributor returns the same non-null object for
     * callers to fill in; the same holds for saleUnit.
     */
    private Distributor distributor = new Distributor();
    private String id;
    private String lookGroup;
    private String lookName;
    private String lookPhone;
    private String remarks;
    private SaleUnitBean saleUnit = new SaleUnitBean();
    private String shEmployeeName;
    private String shManagerName;
    private String visitDate;

    /**
     * The string fields have setters only; code outside this class can write them but not read
     * them back.
     */
    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLookGroup(String lookGroup) {
        this.lookGroup = lookGroup;
    }

    public void setLookName(String lookName) {
        this.lookName = lookName;
    }

    public void setLookPhone(String lookPhone) {
        this.lookPhone = lookPhone;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }

    public void setShEmployeeName(String shEmployeeName) {
        this.shEmployeeName = shEmployeeName;
    }

    public void setShManagerName(String shManagerName) {
        this.shManagerName = shManagerName;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }
}
