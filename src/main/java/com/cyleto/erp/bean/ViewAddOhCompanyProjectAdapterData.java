/*
 * Carries what one project item needs: a request-data listener, the project-name input view, two
 * Label lists and an item string. Each value is set and read through plain accessors, and none has
 * a default.
 */
package com.cyleto.erp.bean;

import android.widget.EditText;

import com.cyleto.erp.inter.OnRequestDataListener;

import java.util.ArrayList;

public class ViewAddOhCompanyProjectAdapterData {

    private OnRequestDataListener onRequestDataListener;
    /**
     * Holds the EditText object itself rather than its text, so calling getText() on it gives the
     * view's contents at the moment of reading.
     */
    private EditText projectNameEditText;

    /**
     * initData and ruleData start null, and nothing in this class fills them.
     */
    private ArrayList<Label> initData;
    private ArrayList<Label> ruleData;
    private String itemData;


    public OnRequestDataListener getOnRequestDataListener() {
        return onRequestDataListener;
    }

    public void setOnRequestDataListener(OnRequestDataListener onRequestDataListener) {
        this.onRequestDataListener = onRequestDataListener;
    }

    public EditText getProjectNameEditText() {
        return projectNameEditText;
    }

    public void setProjectNameEditText(EditText projectNameEditText) {
        this.projectNameEditText = projectNameEditText;
    }

    public ArrayList<Label> getInitData() {
        return initData;
    }

    public void setInitData(ArrayList<Label> initData) {
        this.initData = initData;
    }

    public ArrayList<Label> getRuleData() {
        return ruleData;
    }

    public void setRuleData(ArrayList<Label> ruleData) {
        this.ruleData = ruleData;
    }

    public void setItemData(String itemData) {
        this.itemData = itemData;
    }

    public String getItemData() {
        return itemData;
    }
}
