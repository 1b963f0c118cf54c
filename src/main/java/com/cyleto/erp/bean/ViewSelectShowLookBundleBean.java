/*
 * Serializable parameter holder for choosing a show-look record. It carries a caller tag, the
 * currently selected id and a contract-edit flag, each set through chained setters that return
 * this.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * 选择带看
 */
public class ViewSelectShowLookBundleBean implements Serializable {

    private String fromTag;
    private String selectShowLookId;
    /**
     * Flag kept as a String; this class neither checks nor interprets its value.
     */
    private String isContractEdit;

    public String getIsContractEdit() {
        return isContractEdit;
    }

    public ViewSelectShowLookBundleBean setIsContractEdit(String isContractEdit) {
        this.isContractEdit = isContractEdit;
        return this;
    }

    public String getFromTag() {
        return fromTag;
    }

    public ViewSelectShowLookBundleBean setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public String getSelectShowLookId() {
        return selectShowLookId;
    }

    public ViewSelectShowLookBundleBean setSelectShowLookId(String selectShowLookId) {
        this.selectShowLookId = selectShowLookId;
        return this;
    }
}
