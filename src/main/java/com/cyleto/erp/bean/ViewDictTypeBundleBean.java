/*
 * Serializable argument bundle for a dictionary-type selection: a title, a tag, a type, the full
 * list of Label options, the currently selected options and dictionary values to hide. Each setter
 * returns this, so the bundle can be built in one chain. The lists are stored by reference, not
 * copied, so later changes to a caller's list show through here.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ViewDictTypeBundleBean implements Serializable {
    private String title;
    private String tag;
    private String type;
    /**
     * Full option list; it may be null if setDatas is never called.
     */
    private ArrayList<Label> datas;
    /**
     * Kept separate from datas; nothing here checks that selected items also appear in datas.
     */
    private ArrayList<Label> selectDatas;
    //列表中要隐藏的字典值
    private ArrayList<String> hideDictValues;

    public String getTitle() {
        return title;
    }

    public ViewDictTypeBundleBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public ViewDictTypeBundleBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getType() {
        return type;
    }

    public ViewDictTypeBundleBean setType(String type) {
        this.type = type;
        return this;
    }

    public ArrayList<Label> getDatas() {
        return datas;
    }

    public ViewDictTypeBundleBean setDatas(ArrayList<Label> datas) {
        this.datas = datas;
        return this;
    }

    public ArrayList<Label> getSelectDatas() {
        return selectDatas;
    }

    public ViewDictTypeBundleBean setSelectDatas(ArrayList<Label> selectDatas) {
        this.selectDatas = selectDatas;
        return this;
    }

    public ArrayList<String> getHideDictValues() {
        return hideDictValues;
    }

    public ViewDictTypeBundleBean setHideDictValues(ArrayList<String> hideDictValues) {
        this.hideDictValues = hideDictValues;
        return this;
    }
}
