/*
 * Content row of an average-quantity operational report: a list of texts, null until set, and a
 * view-type number kept as a plain field, since this class does not implement SimpleBaseListBean.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class ViewOperationalReportAverageQuantifyContentBean {

    private ArrayList<String> txts;
    private int viewType;

    public ArrayList<String> getTxts() {
        return txts;
    }

    public void setTxts(ArrayList<String> txts) {
        this.txts = txts;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
