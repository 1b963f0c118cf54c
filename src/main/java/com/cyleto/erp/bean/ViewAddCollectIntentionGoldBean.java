/*
 * Holds one intention-deposit record as flat, ready-made values and builds it from a server
 * response. convertToSelf reads the DataBean inside a ResultShIntentionViewBean once. It wraps
 * each code together with its display text into a new Label, picks a single identity number by
 * document type, and passes the three dates through DateUtil.convertDate. Every other value is
 * copied unchanged, and the remaining methods are plain accessors over mutable fields that a
 * caller can still adjust after conversion.
 */
package com.cyleto.erp.bean;

import com.quick.core.util.common.DateUtil;

public class ViewAddCollectIntentionGoldBean {
    /**
     * Code and display text of the deal type; convertToSelf fills it from getDealType and
     * getDealTypeLabel, and payType, taxPayType and documentType follow the same value/label
     * pattern.
     */
    private Label businessType;
    private String showLookSn;
    private String showLookId;
    private String customerSn;
    private String customerName;
    private String customerId;
    private String customerPhone;
    /**
     * Its value also decides which identity field convertToSelf copies into document.
     */
    private Label documentType;//证件类型
    /**
     * Only one identity number is kept: passport, business license or ID number, chosen in
     * convertToSelf by the document type value.
     */
    private String document;//证件号码
    private String houseName;//房源名称
    private String houseId;
    private String houseSn;

    private String desirePrice;//预期售价
    private Label payType;//付款方式
    private Label taxPayType;//税费承担
    private String intentionGold;//意向金
    /**
     * These three date strings are not the raw response values; convertToSelf stores whatever
     * DateUtil.convertDate returns for the yyyyMMdd pattern.
     */
    private String startTime;//委托日期开始
    private String endTime;//委托日期结束
    private String desireBusinessDate;//预计成交日期
    private String other;//其他要求
    private String proxyPhoto;//委托书照片
    private String assigneeIdPhoto;//被委托人身份证照片

    /**
     * Copied unchanged from the response's getPersonal; nothing in this class reads or interprets
     * it.
     */
    private String personal;

    /**
     * Builds a new bean from a server result by copying field by field. Each Label is created
     * here, so the result shares no Label object with the response or with other beans.
     */
    public static ViewAddCollectIntentionGoldBean convertToSelf(ResultShIntentionViewBean resultBean) {
        // Both resultBean and the DataBean it returns must be non-null, otherwise the first
        // dereference throws NullPointerException.
        ResultShIntentionViewBean.DataBean data = resultBean.getData();
        ViewAddCollectIntentionGoldBean bean = create();
        bean.setBusinessType(new Label().setLabel(data.getDealTypeLabel()).setValue(data.getDealType()));
        bean.setShowLookSn(data.getHouseLookSn());
        bean.setShowLookId(data.getHouseLookId());
        bean.setCustomerName(data.getCustomerName());
        bean.setCustomerId(data.getCustomerId());
        bean.setCustomerPhone(data.getCustomerPhone());
        bean.setCustomerSn(data.getCustomerSn());
        bean.setDocumentType(new Label().setLabel(data.getDocumentTypeLabel()).setValue(data.getDocumentType()));
        // Putting the constant first keeps a null document type from throwing: type "1" takes the
        // passport, type "3" the business license.
        if ("1".equals(data.getDocumentType())) {
            bean.setDocument(data.getPassport());
        } else if ("3".equals(data.getDocumentType())) {
            bean.setDocument(data.getBusinessLicense());
        } else {
            bean.setDocument(data.getIdNumber());
        }
        bean.setHouseName(data.getHouseName());
        bean.setHouseId(data.getHouseId());
        bean.setHouseSn(data.getHouseSn());
        // Expected price and deposit stay the strings the response gives; no parsing or range
        // check happens here.
        bean.setDesirePrice(data.getExpPrice());
        bean.setPayType(new Label().setLabel(data.getPayTypeLabel()).setValue(data.getPayType()));
        bean.setTaxPayType(new Label().setLabel(data.getTaxesTypeLabel()).setValue(data.getTaxesType()));
        bean.setIntentionGold(data.getDeposit());
        // The same conversion is applied to the start, end and expected deal dates, and whatever
        // DateUtil returns for a missing input is stored as-is.
        bean.setStartTime(DateUtil.convertDate(data.getBeginEntrustDate(), DateUtil.yyyyMMdd));
        bean.setEndTime(DateUtil.convertDate(data.getEndEntrustDate(), DateUtil.yyyyMMdd));
        bean.setDesireBusinessDate(DateUtil.convertDate(data.getDealDate(), DateUtil.yyyyMMdd));
        bean.setOther(data.getRemarks());
        bean.setProxyPhoto(data.getProxyPhoto());
        bean.setAssigneeIdPhoto(data.getAssigneeIdPhoto());
        bean.setPersonal(data.getPersonal());
        return bean;
    }

    public Label getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Label businessType) {
        this.businessType = businessType;
    }

    /**
     * Returns a bare bean with every field null; unlike the demand bean's factory it pre-fills
     * nothing.
     */
    public static ViewAddCollectIntentionGoldBean create() {
        return new ViewAddCollectIntentionGoldBean();
    }

    public String getShowLookSn() {
        return showLookSn;
    }

    public void setShowLookSn(String showLookSn) {
        this.showLookSn = showLookSn;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getShowLookId() {
        return showLookId;
    }

    public void setShowLookId(String showLookId) {
        this.showLookId = showLookId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Label getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Label documentType) {
        this.documentType = documentType;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public Label getPayType() {
        return payType;
    }

    public void setPayType(Label payType) {
        this.payType = payType;
    }

    public Label getTaxPayType() {
        return taxPayType;
    }

    public void setTaxPayType(Label taxPayType) {
        this.taxPayType = taxPayType;
    }

    public String getDesirePrice() {
        return desirePrice;
    }

    public void setDesirePrice(String desirePrice) {
        this.desirePrice = desirePrice;
    }

    public String getIntentionGold() {
        return intentionGold;
    }

    public void setIntentionGold(String intentionGold) {
        this.intentionGold = intentionGold;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDesireBusinessDate() {
        return desireBusinessDate;
    }

    public void setDesireBusinessDate(String desireBusinessDate) {
        this.desireBusinessDate = desireBusinessDate;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getAssigneeIdPhoto() {
        return assigneeIdPhoto;
    }

    public void setAssigneeIdPhoto(String assigneeIdPhoto) {
        this.assigneeIdPhoto = assigneeIdPhoto;
    }

    public String getProxyPhoto() {
        return proxyPhoto;
    }

    public void setProxyPhoto(String proxyPhoto) {
        this.proxyPhoto = proxyPhoto;
    }

    public void setHouseSn(String houseSn) {
        this.houseSn = houseSn;
    }

    public String getHouseSn() {
        return houseSn;
    }

    public void setCustomerSn(String customerSn) {
        this.customerSn = customerSn;
    }

    public String getCustomerSn() {
        return customerSn;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }
}
