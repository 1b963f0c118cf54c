/*
 * Collects a house price change request: original and new unit and total prices, remarks, a file
 * reference and a nested ShHouseBean. create() attaches a fresh ShHouseBean that callers fill
 * through getShHouse(), since no setter exists for it. All other fields are setter-only.
 */
package com.cyleto.erp.bean;

public class RequestAddChangeHousePriceBean {

    private String file;
    /**
     * Prices are plain strings, so nothing here checks that total and unit prices agree.
     */
    private String originalTotlePrice;
    private String originalUnitPrice;
    private String remarks;
    private ShHouseBean shHouse;
    private String totlePrice;
    private String unitPrice;

    public static RequestAddChangeHousePriceBean create() {
        RequestAddChangeHousePriceBean requestAddChangeHousePriceBean = new RequestAddChangeHousePriceBean();
        requestAddChangeHousePriceBean.shHouse = new ShHouseBean();
        return requestAddChangeHousePriceBean;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setOriginalTotlePrice(String originalTotlePrice) {
        this.originalTotlePrice = originalTotlePrice;
    }

    public void setOriginalUnitPrice(String originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ShHouseBean getShHouse() {
        return shHouse;
    }

    public void setTotlePrice(String totlePrice) {
        this.totlePrice = totlePrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
