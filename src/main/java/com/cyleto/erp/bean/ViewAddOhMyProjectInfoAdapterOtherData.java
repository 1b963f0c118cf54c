/*
 * Groups values an adapter uses besides its rows: an add-type code, a map from string keys to
 * Label lists, a request-data listener and a reference to a project-name EditText. Unlike the
 * bundle beans it is not Serializable, and it keeps a direct EditText reference; every field stays
 * null or zero until its setter runs.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;
import android.widget.EditText;

import com.cyleto.erp.inter.OnRequestDataListener;

import java.util.ArrayList;

public class ViewAddOhMyProjectInfoAdapterOtherData {
    private int addType;

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public int getAddType() {
        return addType;
    }

    /**
     * The map is stored by reference, not copied, so later changes the caller makes to it show
     * through getInitData.
     */
    private ArrayMap<String, ArrayList<Label>> initData;

    public void setInitData(ArrayMap<String, ArrayList<Label>> initData) {
        this.initData = initData;
    }

    public ArrayMap<String, ArrayList<Label>> getInitData() {
        return initData;
    }

    private OnRequestDataListener onRequestDataListener;

    public void setOnRequestDataListener(OnRequestDataListener onRequestDataListener) {
        this.onRequestDataListener = onRequestDataListener;
    }

    public OnRequestDataListener getOnRequestDataListener() {
        return onRequestDataListener;
    }

    private EditText projectNameEditText;

    public EditText getProjectNameEditText() {
        return projectNameEditText;
    }

    public void setProjectNameEditText(EditText projectNameEditText) {
        this.projectNameEditText = projectNameEditText;
    }
}
