/*
 * Holds a customer follow-up row with the same follow, alert and travel fields as
 * ViewSubmitFollowChangeCustomerBean. It adds a house-viewing request, a visit-registration
 * request, three display names that go with those requests, and an image limit. The two request
 * beans are created lazily on the first get, so callers can fill them through the getters without
 * null checks. Seven visibility flags and an enabled flag, all false by default, let callers
 * switch parts of the row on, and none of them changes the stored values. The row reports item
 * view type 10.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowOhCustomerBean implements SimpleBaseListBean {

    private String details;//跟进内容
    private String alertTime;//首次提醒时间
    private String alertText;//提醒文本
    private Label memoTypeLabel;//跟进方式标签
    private Label transportLabel;
    private String destination;//目的地
    private String flightNumber;//航班号/车次号
    private String arrivalTime;//抵达时间
    /**
     * Stays null until getSaleCustomerLook() or setSaleCustomerLook() is called.
     */
    private RequestSaleCustomerLookBean saleCustomerLook;//看房
    private RequestAddVisitBean visitRegistration;//来访
    private String visitRegistrationSaleUnitName;//来访的置业顾问分店名
    private String visitRegistrationDistributorName;//来访的渠道分销商名称
    private String saleCustomerLookUnitName;//看房的置业顾问分店名
    /**
     * Defaults to 0, and this class never applies it itself, so whatever limits image picking must
     * read it.
     */
    private int maxImageCount;//图片最大限制

    private boolean enable;//是否可用


    private boolean isFollowTypeVisible;//判断follow_type字段是否可显示
    private boolean isRemarkVisible;//判断follow_type中的原要求内容是否显示
    private boolean isCustomerStrokeVisible;//判断follow_type中的客户路程是否显示
    private boolean isShowLookVisible;//判断follow_type中的看房是否显示
    private boolean isVisitRegisterVisible;//判断follow_type中的来访登记是否显示

    private boolean isTipTimeVisible;//判断follow_type中的提醒时间是否显示
    private boolean isTrafficNumVisible;//判断follow_type中的航班号/车次号是否显示

    public Label getMemoTypeLabel() {
        return memoTypeLabel;
    }

    public void setMemoTypeLabel(Label memoTypeLabel) {
        this.memoTypeLabel = memoTypeLabel;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public Label getTransportLabel() {
        return transportLabel;
    }

    public void setTransportLabel(Label transportLabel) {
        this.transportLabel = transportLabel;
    }

    /**
     * On the first call this creates the request through RequestSaleCustomerLookBean.create().
     * Later calls return that same instance, so edits made through the returned object persist in
     * this bean. Reading it has a side effect: afterwards the field is no longer null. If a caller
     * sets the field to null, the next get replaces it with a new instance.
     */
    public RequestSaleCustomerLookBean getSaleCustomerLook() {
        if (saleCustomerLook == null) {
            saleCustomerLook = RequestSaleCustomerLookBean.create();
        }
        return saleCustomerLook;
    }

    /**
     * Replaces the cached instance. Objects obtained earlier from the getter are no longer
     * attached to this bean.
     */
    public void setSaleCustomerLook(RequestSaleCustomerLookBean saleCustomerLook) {
        this.saleCustomerLook = saleCustomerLook;
    }

    /**
     * Uses the same lazy pattern as getSaleCustomerLook(), creating the object through
     * RequestAddVisitBean.create() on first access and returning the same instance afterwards.
     */
    public RequestAddVisitBean getVisitRegistration() {
        if (visitRegistration == null) {
            visitRegistration = RequestAddVisitBean.create();
        }
        return visitRegistration;
    }

    public void setVisitRegistration(RequestAddVisitBean visitRegistration) {
        this.visitRegistration = visitRegistration;
    }

    /**
     * Constant 10, distinct from ViewSubmitFollowShCustomerBean (8) and
     * ViewSubmitFollowChangeCustomerBean (12).
     */
    @Override
    public int getItemViewType() {
        return 10;
    }

    /**
     * The three unit and distributor names are stored apart from the request beans, so replacing
     * or editing a request does not update them.
     */
    public String getVisitRegistrationSaleUnitName() {
        return visitRegistrationSaleUnitName;
    }

    public void setVisitRegistrationSaleUnitName(String visitRegistrationSaleUnitName) {
        this.visitRegistrationSaleUnitName = visitRegistrationSaleUnitName;
    }

    public String getVisitRegistrationDistributorName() {
        return visitRegistrationDistributorName;
    }

    public void setVisitRegistrationDistributorName(String visitRegistrationDistributorName) {
        this.visitRegistrationDistributorName = visitRegistrationDistributorName;
    }

    public String getSaleCustomerLookUnitName() {
        return saleCustomerLookUnitName;
    }

    public void setSaleCustomerLookUnitName(String saleCustomerLookUnitName) {
        this.saleCustomerLookUnitName = saleCustomerLookUnitName;
    }

    public void setIsFollowTypeVisible(boolean isFollowTypeVisible) {
        this.isFollowTypeVisible = isFollowTypeVisible;
    }

    public boolean getIsFollowTypeVisible() {
        return isFollowTypeVisible;
    }

    public void setIsRemarkVisible(boolean isRemarkVisible) {
        this.isRemarkVisible = isRemarkVisible;
    }

    public boolean getIsRemarkVisible() {
        return isRemarkVisible;
    }

    public void setIsCustomerStrokeVisible(boolean isCustomerStrokeVisible) {
        this.isCustomerStrokeVisible = isCustomerStrokeVisible;
    }

    public boolean getIsCustomerStrokeVisible() {
        return isCustomerStrokeVisible;
    }

    public void setIsShowLookVisible(boolean isShowLookVisible) {
        this.isShowLookVisible = isShowLookVisible;
    }

    public boolean getIsShowLookVisible() {
        return isShowLookVisible;
    }

    public void setIsVisitRegisterVisible(boolean isVisitRegisterVisible) {
        this.isVisitRegisterVisible = isVisitRegisterVisible;
    }

    public boolean getIsVisitRegisterVisible() {
        return isVisitRegisterVisible;
    }

    public void setIsTipTimeVisible(boolean isTipTimeVisible) {
        this.isTipTimeVisible = isTipTimeVisible;
    }

    public boolean getIsTipTimeVisible() {
        return isTipTimeVisible;
    }

    public void setIsTrafficNumVisible(boolean isTrafficNumVisible) {
        this.isTrafficNumVisible = isTrafficNumVisible;
    }

    public boolean getIsTrafficNumVisible() {
        return isTrafficNumVisible;
    }

    /**
     * Stored as given without a bounds check, so 0 or a negative value is kept unchanged.
     */
    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getEnable() {
        return enable;
    }
}
