/*
 * Holds a title, a tip, an id, a start and end time, a rule Label and hide and service flags,
 * together with a list of child items and a separate addChild item, all typed as
 * SimpleBaseListBean. Start and end times are each kept twice, as text and as milliseconds.
 * getItemViewType always returns 0.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;
import java.util.ArrayList;

public class ViewAddOhMyProjectPointInfoTitleBean implements SimpleBaseListBean {

    private SimpleBaseListBean addChild;
    private String endTime;
    /**
     * Independent of endTime: setEndTime does not update the milliseconds value and
     * setEndTimeMillis does not update the text, so a caller changing the range must set both, and
     * the same holds for the start pair.
     */
    private long endTimeMillis;
    /**
     * Both flags default to false until a setter changes them.
     */
    private boolean hide;
    private String id;
    private ArrayList<SimpleBaseListBean> ruleChilds;
    private Label ruleLabel;
    private boolean service;
    private String startTime;
    private long startTimeMillis;
    private String title;
    private String titleTip;

    /**
     * Use this factory rather than new: it is the only place ruleChilds is assigned, so an
     * instance from the plain constructor returns null from getRuleChilds and adding a child to it
     * throws NullPointerException.
     */
    public static ViewAddOhMyProjectPointInfoTitleBean create() {
        ViewAddOhMyProjectPointInfoTitleBean viewAddOhMyProjectPointInfoTitleBean = new ViewAddOhMyProjectPointInfoTitleBean();
        viewAddOhMyProjectPointInfoTitleBean.ruleChilds = new ArrayList<>();
        return viewAddOhMyProjectPointInfoTitleBean;
    }

    public SimpleBaseListBean getAddChild() {
        return addChild;
    }

    public void setAddChild(SimpleBaseListBean addChild) {
        this.addChild = addChild;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<SimpleBaseListBean> getRuleChilds() {
        return ruleChilds;
    }

    public Label getRuleLabel() {
        return ruleLabel;
    }

    public void setRuleLabel(Label ruleLabel) {
        this.ruleLabel = ruleLabel;
    }

    public boolean isService() {
        return service;
    }

    public void setService(boolean service) {
        this.service = service;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleTip() {
        return titleTip;
    }

    public void setTitleTip(String titleTip) {
        this.titleTip = titleTip;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
