/*
 * Gathers what starting a house sale-entrust process needs: the nested shHouse, an entrust type,
 * four photo strings and a commission due date. create() only fills shHouse with a plain
 * RequestHouseBean, so its estate, building and keyUser stay null. Every other field stays null
 * until it is set.
 */
package com.cyleto.erp.bean;

public class RequestHouseEntrustStartProcessBean {
    /*{
        "shHouse":{"id":"1"},
        "idPhoto":"荣通罂粟让他恶趣味",
        "sellEntrustType":"人让他如同",
        "estateLicensePhoto":"任由他让他让他就让他",
        "proxyPhoto":"认同让他让他让他忍让",
        "viewArchivesPhoto":"人与人让他让他让他让他"
    }*/


    /**
     * shHouse : {"id":"1"}
     * idPhoto : 荣通罂粟让他恶趣味
     * sellEntrustType : 人让他如同
     * estateLicensePhoto : 任由他让他让他就让他
     * proxyPhoto : 认同让他让他让他忍让
     * viewArchivesPhoto : 人与人让他让他让他让他
     */

    private RequestHouseBean shHouse;
    /**
     * Each photo field is one string, and the bean checks neither that it is present nor what it
     * refers to.
     */
    private String idPhoto;
    /**
     * sellEntrustType is stored as given, with no set of allowed values enforced here.
     */
    private String sellEntrustType;
    private String estateLicensePhoto;
    private String proxyPhoto;
    private String viewArchivesPhoto;

    /**
     * commissionDueDate is missing from the sample above but has its own accessors. It is free
     * text with no date check, so any format that is set gets sent.
     */
    private String commissionDueDate;//	date	是		委托到期日期
    public RequestHouseBean getShHouse() {
        return shHouse;
    }

    public void setShHouse(RequestHouseBean shHouse) {
        this.shHouse = shHouse;
    }

    public String getIdPhoto() {
        return idPhoto;
    }

    public void setIdPhoto(String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public String getSellEntrustType() {
        return sellEntrustType;
    }

    public void setSellEntrustType(String sellEntrustType) {
        this.sellEntrustType = sellEntrustType;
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

    public String getViewArchivesPhoto() {
        return viewArchivesPhoto;
    }

    public void setViewArchivesPhoto(String viewArchivesPhoto) {
        this.viewArchivesPhoto = viewArchivesPhoto;
    }

    public String getCommissionDueDate() {
        return commissionDueDate;
    }

    public void setCommissionDueDate(String commissionDueDate) {
        this.commissionDueDate = commissionDueDate;
    }

    public static RequestHouseEntrustStartProcessBean create() {
        RequestHouseEntrustStartProcessBean requestHouseEntrustStartProcessBean = new RequestHouseEntrustStartProcessBean();
        requestHouseEntrustStartProcessBean.setShHouse(new RequestHouseBean());
        return requestHouseEntrustStartProcessBean;
    }
}
