/*
 * Shared carrier for dictionary-type choices: a title, a tag and a label list, posted as one
 * instance through EventBusUtil. Both send overloads replace the list contents in place and then
 * post. The text and value accessors pass the current list to StrOperateUtils helpers. getLabels
 * creates the list when it is needed, so the accessors never receive null.
 */
package com.cyleto.erp.event;

import androidx.annotation.Nullable;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.bean.Label;

import java.util.ArrayList;
import java.util.List;

public class SelectDictTypeEvent {
    private String title;
    private String tag;
    private ArrayList<Label> labels;

    private SelectDictTypeEvent() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Creates the list on first use and again after setLabels(null), so callers always get a
     * non-null list.
     */
    public ArrayList<Label> getLabels() {
        if (labels == null) {
            labels = new ArrayList<>();
        }
        return labels;
    }

    public void setLabels(ArrayList<Label> labels) {
        this.labels = labels;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private static class SingletonHolder {
        private static final SelectDictTypeEvent INSTANCE = new SelectDictTypeEvent();
    }

    //获取单例
    public static SelectDictTypeEvent getInstance() {
        return SelectDictTypeEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Clears the list and adds exactly this label, even when it is null. As a result, the list
     * holds a single element.
     */
    public void send(String title, String tag, Label lable) {
        this.title = title;
        this.tag = tag;
        getLabels().clear();
        getLabels().add(lable);
        EventBusUtil.post(this);
    }

    /**
     * A null list clears the labels and adds nothing. The elements are copied into the shared
     * list, so the caller's list is not kept.
     */
    public void send(String title, String tag, List<Label> labels) {
        this.title = title;
        getLabels().clear();
        if(labels != null){
            getLabels().addAll(labels);
        }
        this.tag = tag;
        EventBusUtil.post(this);
    }

    public String getLabelTxt() {
        return StrOperateUtils.getLabelTxt(getLabels());
    }

    public String getLabelTxts() {
        return StrOperateUtils.joinLabel(getLabels());
    }

    public String getLabelValue() {
        return StrOperateUtils.getLabelValue(getLabels());
    }

    public String getLabelValues() {
        return StrOperateUtils.joinValue(getLabels());
    }

    /**
     * Returns a new list, so changes made by the caller do not alter the shared labels. Those
     * labels are reused by later sends.
     */
    public ArrayList<Label> getLabelsSafe() {
        return new ArrayList<>(getLabels());
    }

    @Nullable
    public Label getLabel() {
        return StrOperateUtils.getLabel(getLabels());
    }
}
