/*
 * Keeps shared settings for a point-info list: a map from string keys to lists of title beans, a
 * list of rule Labels and an input width.
 */
package com.cyleto.erp.bean;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;

public class ViewAddOhMyProjectPointInfoAdapterOtherData {
    /**
     * Created eagerly and given no setter, so getTitleBeansMap never returns null and callers fill
     * the returned map in place.
     */
    private ArrayMap<String, ArrayList<ViewAddOhMyProjectPointInfoTitleBean>> titleBeansMap = new ArrayMap<>();
    private ArrayList<Label> ruleLabels;
    private int etInputWidth;

    public int getEtInputWidth() {
        return etInputWidth;
    }

    public void setEtInputWidth(int etInputWidth) {
        this.etInputWidth = etInputWidth;
    }

    public ArrayMap<String, ArrayList<ViewAddOhMyProjectPointInfoTitleBean>> getTitleBeansMap() {
        return titleBeansMap;
    }

    public ArrayList<Label> getRuleLabels() {
        return ruleLabels;
    }

    public void setRuleLabels(ArrayList<Label> ruleLabels) {
        this.ruleLabels = ruleLabels;
    }
}
