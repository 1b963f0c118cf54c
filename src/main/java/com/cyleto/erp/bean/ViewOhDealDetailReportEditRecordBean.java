/*
 * Edit-record row of a deal report detail with creation date, creator name, update date and
 * updating user name, all strings and null until set.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailReportEditRecordBean implements SimpleBaseListBean {

    private String createDate;
    private String createName;
    private String updateDate;
    private String updateUserName;

    public static ViewOhDealDetailReportEditRecordBean create() {
        return new ViewOhDealDetailReportEditRecordBean();
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    @Override
    public int getItemViewType() {
        // View type 9, shared with ViewNewOhDealReportDetailEditRecordBean and
        // ViewSubmitFollowOhCustomerHeaderBean, so rows of these classes in one list report the
        // same number.
        return 9;
    }
}
