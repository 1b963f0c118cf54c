/*
 * Holds the editable state of one customer follow-up row. The values are the follow content, the
 * first alert time and text, the follow-method and transport labels, the destination, the flight
 * or train number and the arrival time, stored as unparsed strings or Label objects. Alongside
 * them sit five visibility flags and an enabled flag, which callers set to decide which parts of
 * the row appear. Each of these flags defaults to false, so a fresh bean shows none of the
 * optional parts and stays disabled until the flags are set. The row reports item view type 12.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowChangeCustomerBean implements SimpleBaseListBean {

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
    private boolean isTrafficNumVisible;//判断follow_type中的航班号/车次号是否显示
    private boolean isTipTimeVisible;//判断follow_type中的提醒时间是否显示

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
     * Constant 12, distinct from the other follow beans here: action 0, single select 1, house
     * header 5, house 6, ViewSubmitFollowShCustomerBean 8 and ViewSubmitFollowOhCustomerBean 10.
     */
    @Override
    public int getItemViewType() {
        return 12;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getEnable() {
        return enable;
    }

    /**
     * The Label is stored by reference, not copied, so later changes to that object show through
     * getMemoTypeLabel().
     */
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

    public void setTransportLabel(Label transportLabel) {
        this.transportLabel = transportLabel;
    }

    public Label getTransportLabel() {
        return transportLabel;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public boolean getIsFollowTypeVisible() {
        return isFollowTypeVisible;
    }

    public void setIsFollowTypeVisible(boolean isFollowTypeVisible) {
        this.isFollowTypeVisible = isFollowTypeVisible;
    }

    public boolean getIsRemarkVisible() {
        return isRemarkVisible;
    }

    public void setIsRemarkVisible(boolean isRemarkVisible) {
        this.isRemarkVisible = isRemarkVisible;
    }

    public boolean getIsCustomerStrokeVisible() {
        return isCustomerStrokeVisible;
    }

    public void setIsCustomerStrokeVisible(boolean isCustomerStrokeVisible) {
        this.isCustomerStrokeVisible = isCustomerStrokeVisible;
    }

    public boolean getIsTrafficNumVisible() {
        return isTrafficNumVisible;
    }

    public void setIsTrafficNumVisible(boolean isTrafficNumVisible) {
        this.isTrafficNumVisible = isTrafficNumVisible;
    }

    public boolean getIsTipTimeVisible() {
        return isTipTimeVisible;
    }

    public void setIsTipTimeVisible(boolean isTipTimeVisible) {
        this.isTipTimeVisible = isTipTimeVisible;
    }
}
