/*
 * Holds a customer follow-up row: the follow content, the first alert time and text, the
 * follow-method and transport labels, the destination, the flight or train number and the arrival
 * time. Apart from the two Labels, these values are unparsed strings. Five visibility flags and an
 * enabled flag control which parts are shown and whether the row can be edited. All of them
 * default to false, so nothing optional appears and the row stays disabled until callers set them.
 * The row reports item view type 8, and its fields match ViewSubmitFollowChangeCustomerBean except
 * for that view type.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowShCustomerBean implements SimpleBaseListBean {

    private String details;//跟进内容
    private String alertTime;//首次提醒时间
    private String alertText;//提醒文本
    private Label memoTypeLabel;//跟进方式标签
    private Label transportLabel;
    private String destination;//目的地
    private String flightNumber;//航班号/车次号
    private String arrivalTime;//抵达时间


    /**
     * Starts as false, so the row stays disabled until setEnable(true) is called.
     */
    private boolean enable;//是否可用

    private boolean isFollowTypeVisible;//判断follow_type字段是否可显示
    private boolean isRemarkVisible;//判断follow_type中的原要求内容是否显示
    private boolean isCustomerStrokeVisible;//判断follow_type中的客户路程是否显示
    private boolean isTipTimeVisible;//判断follow_type中的提醒时间是否显示
    private boolean isTrafficNumVisible;//判断follow_type中的航班号/车次号是否显示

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

    /**
     * Constant 8, distinct from ViewSubmitFollowOhCustomerBean (10) and
     * ViewSubmitFollowChangeCustomerBean (12), even though this bean holds the same fields as the
     * latter.
     */
    @Override
    public int getItemViewType() {
        return 8;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getEnable() {
        return enable;
    }

    /**
     * Each visibility setter only stores its flag. Hiding a part does not clear the value that
     * goes with it, so hidden data is still returned by its getter.
     */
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

    public void setIsTrafficNumVisible(boolean isTrafficNumVisible) {
        this.isTrafficNumVisible = isTrafficNumVisible;
    }

    public boolean getIsTrafficNumVisible() {
        return isTrafficNumVisible;
    }

    public void setMemoTypeLabel(Label memoTypeLabel) {
        this.memoTypeLabel = memoTypeLabel;
    }

    public Label getMemoTypeLabel() {
        return memoTypeLabel;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }

    public Label getTransportLabel() {
        return transportLabel;
    }

    /**
     * The Label is stored by reference, so changes to that object after this call show through
     * getTransportLabel().
     */
    public void setTransportLabel(Label transportLabel) {
        this.transportLabel = transportLabel;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setIsTipTimeVisible(boolean isTipTimeVisible) {
        this.isTipTimeVisible = isTipTimeVisible;
    }

    public boolean getIsTipTimeVisible() {
        return isTipTimeVisible;
    }
}
