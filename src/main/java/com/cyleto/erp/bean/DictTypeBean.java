/*
 * Pairs a type string with an ArrayList of Label entries, and both can be set. getData returns the
 * stored list itself, so edits made through it change this bean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DictTypeBean implements Serializable {

    private ArrayList<Label> data;
    private String type;

    public ArrayList<Label> getData() {
        return data;
    }

    public void setData(ArrayList<Label> data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
