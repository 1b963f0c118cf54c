/*
 * Holds the fields of an earnest-money edit request as plain strings plus three nested beans, with
 * a get/set pair for each field and no validation or conversion. The create() factory fills the
 * nested intention, house and payEarnest slots with fresh empty objects, so callers can reach
 * nested ids through the getters straight away. A bean built with the constructor leaves all three
 * null. Field names line up with the keys in the sample in the class comment, and the later
 * identity and photo fields add to that sample.
 */
package com.cyleto.erp.bean;

public class RequestEditFrontMoneyBean {

    /**
     * id : 1
     * status : 1
     * processInstanceId : 79b957fe-cf94-40e7-a174-716c50520113
     * customerName : 1
     * customerPhone : 1
     * idNumber : 1
     * expPrice : 1
     * earnest : 1
     * reType : 1
     * dealType : 1
     * taxesType : 1
     * dealDate : 1
     * beginEntrustDate : 1
     * endEntrustDate : 1
     * conPhoto : 1
     * houseName : 1
     * intention : {"id":"1"}
     * house : {"id":"1"}
     * payEarnest : {"id":"1","payType":"1"}
     *
     *
    documentType 买方证件类型  （1：身份证，2：护照，3：营业执照）
    passport  护照
    businessLicense 营业执照
    customerIdentityPhoto 身份证正反面照片
    housePapersPhoto  房产证照片
    sellerIdentityPhoto  卖方营业执照/卖方身份证正反面照片
    houseCheckingPhoto  房产查档照片
     */

    private String id;
    private String status;
    /**
     * processInstanceId is an opaque string that the bean never reads or generates, so whatever
     * the caller copies in is what gets carried.
     */
    private String processInstanceId;
    private String customerName;
    private String customerPhone;
    private String idNumber;
    /**
     * expPrice and earnest are amounts kept as strings, so no rounding, range or sign check
     * happens here, and "1" and "1.00" stay distinct values.
     */
    private String expPrice;
    private String earnest;
    private String reType;
    private String dealType;
    private String taxesType;
    /**
     * The three dates are free-form strings with no format check, and nothing checks that
     * beginEntrustDate comes before endEntrustDate.
     */
    private String dealDate;
    private String beginEntrustDate;
    private String endEntrustDate;
    private String conPhoto;
    private String houseName;
    /**
     * These three nested beans stay null unless create() or the matching setter supplies them, so
     * calling getHouse().setId(...) on a constructor-built instance throws NullPointerException.
     */
    private RequestIdBean intention;
    private RequestHouseBean house;
    private RequestPayEarnestBean payEarnest;

    /**
     * The code does not tie documentType to idNumber, passport or businessLicense. Any of them can
     * be set or left null at the same time, so filling the field that matches the type is up to
     * the caller.
     */
    private String documentType;//	买方证件类型  （1：身份证，2：护照，3：营业执照）

    private String passport;//	护照

    private String businessLicense;//	营业执照


    /**
     * Each photo field is a single string, so any pairing of front and back images has to fit into
     * that one value.
     */
    private String customerIdentityPhoto;//	身份证正反面照片

    private String housePapersPhoto;//	房产证照片


    private String sellerIdentityPhoto;//	卖方营业执照/卖方身份证正反面照片

    private String houseCheckingPhoto;//	房产查档照片



    public static RequestEditFrontMoneyBean create() {
        // Each nested slot gets its own new object, so two beans from separate create() calls
        // never share nested state.
        RequestEditFrontMoneyBean requestLookBean = new RequestEditFrontMoneyBean();
        requestLookBean.setIntention(new RequestIdBean());
        // The house comes from the plain constructor, not RequestHouseBean.create(), so its
        // estate, building and keyUser remain null here.
        requestLookBean.setHouse(new RequestHouseBean());
        requestLookBean.setPayEarnest(new RequestPayEarnestBean());
        return requestLookBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getExpPrice() {
        return expPrice;
    }

    public void setExpPrice(String expPrice) {
        this.expPrice = expPrice;
    }

    public String getEarnest() {
        return earnest;
    }

    public void setEarnest(String earnest) {
        this.earnest = earnest;
    }

    public String getReType() {
        return reType;
    }

    public void setReType(String reType) {
        this.reType = reType;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getTaxesType() {
        return taxesType;
    }

    public void setTaxesType(String taxesType) {
        this.taxesType = taxesType;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getBeginEntrustDate() {
        return beginEntrustDate;
    }

    public void setBeginEntrustDate(String beginEntrustDate) {
        this.beginEntrustDate = beginEntrustDate;
    }

    public String getEndEntrustDate() {
        return endEntrustDate;
    }

    public void setEndEntrustDate(String endEntrustDate) {
        this.endEntrustDate = endEntrustDate;
    }

    public String getConPhoto() {
        return conPhoto;
    }

    public void setConPhoto(String conPhoto) {
        this.conPhoto = conPhoto;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public RequestIdBean getIntention() {
        return intention;
    }

    /**
     * Passing null here removes the non-null guarantee that create() gave for this slot.
     */
    public void setIntention(RequestIdBean intention) {
        this.intention = intention;
    }

    public RequestHouseBean getHouse() {
        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    public RequestPayEarnestBean getPayEarnest() {
        return payEarnest;
    }

    public void setPayEarnest(RequestPayEarnestBean payEarnest) {
        this.payEarnest = payEarnest;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPassport() {
        return passport;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setCustomerIdentityPhoto(String customerIdentityPhoto) {
        this.customerIdentityPhoto = customerIdentityPhoto;
    }

    public String getCustomerIdentityPhoto() {
        return customerIdentityPhoto;
    }

    public void setHousePapersPhoto(String housePapersPhoto) {
        this.housePapersPhoto = housePapersPhoto;
    }

    public String getHousePapersPhoto() {
        return housePapersPhoto;
    }

    public void setSellerIdentityPhoto(String sellerIdentityPhoto) {
        this.sellerIdentityPhoto = sellerIdentityPhoto;
    }

    public String getSellerIdentityPhoto() {
        return sellerIdentityPhoto;
    }

    public void setHouseCheckingPhoto(String houseCheckingPhoto) {
        this.houseCheckingPhoto = houseCheckingPhoto;
    }

    public String getHouseCheckingPhoto() {
        return houseCheckingPhoto;
    }
}
