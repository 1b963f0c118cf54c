/*
 * Header row of a salary report detail list, view type 0, combining a
 * ResultSalaryReportGetSumItemBean.DataBean with ids, a title, a status label, a size string and a
 * show-more flag.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;
import java.io.Serializable;

/**
 * Because the class is Serializable, data is written along with the strings, so that type must
 * also be Serializable whenever data is non-null.
 */
public class ViewSalaryReportDetailHeaderBean implements SimpleBaseListBean, Serializable {

    private ResultSalaryReportGetSumItemBean.DataBean data;
    private String itemId;
    private String officeId;
    /**
     * Starts false and changes only through setShowMore; nothing here derives it from size.
     */
    private boolean showMore;
    /**
     * Kept as text rather than a number, so any count formatting is done by the caller.
     */
    private String size;
    private String statusLabel;
    private String title;

    public ResultSalaryReportGetSumItemBean.DataBean getData() {
        return data;
    }

    public void setData(ResultSalaryReportGetSumItemBean.DataBean data) {
        this.data = data;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
