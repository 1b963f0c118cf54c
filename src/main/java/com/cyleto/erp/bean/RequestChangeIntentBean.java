/*
 * Mutable request payload for changing an intent record, with every value held as a String. The
 * create factory sets defaults for a new record. convertToSelf fills an existing instance from a
 * ResultShIntentionViewBean.DataBean response and records the current house as the old house, so
 * houseId can later be replaced without losing the original. Fields that convertToSelf does not
 * touch, such as taskId, processInstanceId, isCreate, isLook and houseName, keep whatever value
 * they had before the call.
 */
package com.cyleto.erp.bean;

public class RequestChangeIntentBean {

    private String id;
    private String dealType;
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String passport;
    private String idNumber;
    private String businessLicense;
    private String documentType;
    private String expPrice;
    private String payType;
    private String taxesType;
    private String deposit;
    private String beginEntrustDate;
    private String endEntrustDate;
    private String dealDate;
    private String remarks;
    private String houseId;
    /**
     * Set by convertToSelf from the source's houseId, so it keeps the house the record pointed to
     * before any later edit of houseId.
     */
    private String oldHouseId;
    private String oldHouseName;
    /**
     * A String flag, not a boolean; create seeds it with "0".
     */
    private String isLook;
    private String houseLookId;
    private String status;
    private String houseName;
    private String processInstanceId;
    /**
     * Set to "yes" by create and left alone by convertToSelf, so an instance built with create and
     * then filled from a response still carries "yes".
     */
    private String isCreate;
    /**
     * taskId and processInstanceId are not part of the response copy, so callers set them
     * separately.
     */
    private String taskId;
    private String contractPhoto;

    /**
     * Builds a fresh request with isCreate "yes" and isLook "0"; every other field stays null
     * until set. An object made with the plain constructor gets neither default.
     */
    public static RequestChangeIntentBean create( ) {

        final RequestChangeIntentBean bean = new RequestChangeIntentBean( );
        bean.setIsCreate( "yes" );
        bean.setIsLook( "0" );
        return bean;
    }

    public String getId( ) {

        return this.id;
    }

    public void setId( final String id ) {

        this.id = id;
    }

    public String getDealType( ) {

        return this.dealType;
    }

    public void setDealType( final String dealType ) {

        this.dealType = dealType;
    }

    public String getCustomerId( ) {

        return this.customerId;
    }

    public void setCustomerId( final String customerId ) {

        this.customerId = customerId;
    }

    public String getCustomerName( ) {

        return this.customerName;
    }

    public void setCustomerName( final String customerName ) {

        this.customerName = customerName;
    }

    public String getCustomerPhone( ) {

        return this.customerPhone;
    }

    public void setCustomerPhone( final String customerPhone ) {

        this.customerPhone = customerPhone;
    }

    public String getPassport( ) {

        return this.passport;
    }

    public void setPassport( final String passport ) {

        this.passport = passport;
    }

    public String getIdNumber( ) {

        return this.idNumber;
    }

    public void setIdNumber( final String idNumber ) {

        this.idNumber = idNumber;
    }

    public String getBusinessLicense( ) {

        return this.businessLicense;
    }

    public void setBusinessLicense( final String businessLicense ) {

        this.businessLicense = businessLicense;
    }

    public String getDocumentType( ) {

        return this.documentType;
    }

    public void setDocumentType( final String documentType ) {

        this.documentType = documentType;
    }

    public String getExpPrice( ) {

        return this.expPrice;
    }

    public void setExpPrice( final String expPrice ) {

        this.expPrice = expPrice;
    }

    public String getPayType( ) {

        return this.payType;
    }

    public void setPayType( final String payType ) {

        this.payType = payType;
    }

    public String getTaxesType( ) {

        return this.taxesType;
    }

    public void setTaxesType( final String taxesType ) {

        this.taxesType = taxesType;
    }

    public String getDeposit( ) {

        return this.deposit;
    }

    public void setDeposit( final String deposit ) {

        this.deposit = deposit;
    }

    public String getBeginEntrustDate( ) {

        return this.beginEntrustDate;
    }

    public void setBeginEntrustDate( final String beginEntrustDate ) {

        this.beginEntrustDate = beginEntrustDate;
    }

    public String getEndEntrustDate( ) {

        return this.endEntrustDate;
    }

    public void setEndEntrustDate( final String endEntrustDate ) {

        this.endEntrustDate = endEntrustDate;
    }

    public String getDealDate( ) {

        return this.dealDate;
    }

    public void setDealDate( final String dealDate ) {

        this.dealDate = dealDate;
    }

    public String getRemarks( ) {

        return this.remarks;
    }

    public void setRemarks( final String remarks ) {

        this.remarks = remarks;
    }

    public String getHouseId( ) {

        return this.houseId;
    }

    public void setHouseId( final String houseId ) {

        this.houseId = houseId;
    }

    public String getOldHouseName( ) {

        return this.oldHouseName;
    }

    public void setOldHouseName( final String oldHouseName ) {

        this.oldHouseName = oldHouseName;
    }

    public String getOldHouseId( ) {

        return this.oldHouseId;
    }

    public void setOldHouseId( final String oldHouseId ) {

        this.oldHouseId = oldHouseId;
    }

    public String getIsLook( ) {

        return this.isLook;
    }

    public void setIsLook( final String isLook ) {

        this.isLook = isLook;
    }

    public String getHouseLookId( ) {

        return this.houseLookId;
    }

    public void setHouseLookId( final String houseLookId ) {

        this.houseLookId = houseLookId;
    }

    public String getStatus( ) {

        return this.status;
    }

    public void setStatus( final String status ) {

        this.status = status;
    }

    public String getProcessInstanceId( ) {

        return this.processInstanceId;
    }

    public void setProcessInstanceId( final String processInstanceId ) {

        this.processInstanceId = processInstanceId;
    }

    public String getIsCreate( ) {

        return this.isCreate;
    }

    public void setIsCreate( final String isCreate ) {

        this.isCreate = isCreate;
    }

    public String getTaskId( ) {

        return this.taskId;
    }

    public void setTaskId( final String taskId ) {

        this.taskId = taskId;
    }

    public String getContractPhoto( ) {

        return this.contractPhoto;
    }

    public void setContractPhoto( final String contractPhoto ) {

        this.contractPhoto = contractPhoto;
    }

    /**
     * Copies the response bean field by field into this instance. Earlier values are overwritten,
     * and a null source field writes null. The source must be non-null, since its getters are
     * called directly. Example: a source with houseId "H1" and houseName "A" yields houseId "H1",
     * oldHouseId "H1" and oldHouseName "A", with houseName unchanged.
     */
    public void convertToSelf( final ResultShIntentionViewBean.DataBean dataBean ) {

        setId( dataBean.getId( ) );
        setDealType( dataBean.getDealType( ) );
        setCustomerId( dataBean.getCustomerId( ) );
        setCustomerName( dataBean.getCustomerName( ) );
        setCustomerPhone( dataBean.getCustomerPhone( ) );
        setPassport( dataBean.getPassport( ) );
        setIdNumber( dataBean.getIdNumber( ) );
        setBusinessLicense( dataBean.getBusinessLicense( ) );
        setDocumentType( dataBean.getDocumentType( ) );
        setExpPrice( dataBean.getExpPrice( ) );
        setPayType( dataBean.getPayType( ) );
        setTaxesType( dataBean.getTaxesType( ) );
        setDeposit( dataBean.getDeposit( ) );
        setBeginEntrustDate( dataBean.getBeginEntrustDate( ) );
        setEndEntrustDate( dataBean.getEndEntrustDate( ) );
        setDealDate( dataBean.getDealDate( ) );
        setRemarks( dataBean.getRemarks( ) );
        // houseId is copied twice: here as the editable current house, and two lines down as the
        // old house id that the change starts from.
        setHouseId( dataBean.getHouseId( ) );
        // The source's houseName goes into oldHouseName, not houseName, so it pairs with
        // oldHouseId.
        setOldHouseName( dataBean.getHouseName( ) );
        setOldHouseId( dataBean.getHouseId( ) );
        setHouseLookId( dataBean.getHouseLookId( ) );
        setStatus( dataBean.getStatus( ) );
        setContractPhoto( dataBean.getContractPhoto( ) );
    }

    /**
     * houseName is separate from oldHouseName and is filled only through this setter; neither
     * create nor convertToSelf sets it.
     */
    public void setHouseName( String houseName ) {
        this.houseName = houseName;
    }

    public String getHouseName( ) {
        return houseName;
    }
}
