/*
 * Holds the house follow-up row: the chosen follow-type id and its Label, the raw follow-type list
 * from the init response, the follow content, and the first alert time and text. The row reports
 * item view type 6 and starts disabled, because enable defaults to false.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;

public class ViewSubmitFollowHouseBean implements SimpleBaseListBean {

    /**
     * Nothing here ties followType to followTypeLabel, so each must be set on its own when the
     * selection changes.
     */
    private String followType;//跟进方式id
    private Label followTypeLabel;//跟进方式
    private ArrayList<String> initFollowTypes;//跟进方式接口返回数据
    private String details;//跟进内容
    private String alertTime;//首次提醒时间
    private String alertText;//提醒文本

    private boolean enable;//是否可用

    public Label getFollowTypeLabel() {
        return followTypeLabel;
    }

    public void setFollowTypeLabel(Label followTypeLabel) {
        this.followTypeLabel = followTypeLabel;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    /**
     * The list is kept by reference, not copied, so later edits to the caller's list show through
     * getInitFollowTypes(). The field stays null if this setter is never called.
     */
    public void setInitFollowTypes(ArrayList<String> followTypes) {
        this.initFollowTypes = followTypes;
    }

    public ArrayList<String> getInitFollowTypes() {
        return this.initFollowTypes;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getEnable() {
        return enable;
    }
}
