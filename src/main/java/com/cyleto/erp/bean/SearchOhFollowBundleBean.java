/*
 * Holds the filter state for a follow-list search and copies it into a RequestFollowListBean. Call
 * create() first: it sets the master flag from stored user properties and gives both node lists
 * empty, non-null values. convertToRequestFollowListBean then always resets the page to "1". It
 * uses at most the first selected creator and office, and it turns empty or missing values into
 * null.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchOhFollowBundleBean implements Serializable {
    private ArrayList<SelectUserBean> createByNodes;
    private ArrayList<DepartmentBean.DataBean> officeNodes;

    public ArrayList<SelectUserBean> getCreateByNodes() {
        return createByNodes;
    }

    public void setCreateByNodes(ArrayList<SelectUserBean> createByNodes) {
        this.createByNodes = createByNodes;
    }

    public ArrayList<DepartmentBean.DataBean> getOfficeNodes() {
        return officeNodes;
    }

    public void setOfficeNodes(ArrayList<DepartmentBean.DataBean> officeNodes) {
        this.officeNodes = officeNodes;
    }

    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String endTime;

    public static SearchOhFollowBundleBean create() {
        SearchOhFollowBundleBean bean = new SearchOhFollowBundleBean();
        // The flag is true only when the stored "isMasterOffices" property equals "true" exactly.
        // With a default of "", a missing property gives false.
        bean.setMaster("true".equals(SpUtil.getProperty(SpHelper.getUser(), "isMasterOffices", "")));
        // Creating the lists here lets convertToRequestFollowListBean call size() on them without
        // null checks.
        bean.setCreateByNodes(new ArrayList<>());
        bean.setOfficeNodes(new ArrayList<>());
        return bean;
    }

    /**
     * Precondition: both node lists are non-null, and bean.getCreateBy() and bean.getOffice()
     * return objects. Example: if startTime is "" and createByNodes holds two users, the request
     * gets a null start time and only the first user's id.
     */
    public void convertToRequestFollowListBean(RequestFollowListBean bean) {
        bean.setPageNo("1");
        if (TextUtils.isEmpty(startTime)) bean.setStartTime(null);
        else bean.setStartTime(startTime);

        if (TextUtils.isEmpty(endTime)) bean.setEndTime(null);
        else bean.setEndTime(endTime);

        if (createByNodes.size() > 0) bean.getCreateBy().setId(createByNodes.get(0).getUserId());
        else bean.getCreateBy().setId(null);

        // As with creators, any office after the first is ignored, and an empty list clears the id
        // to null.
        if (officeNodes.size() > 0) bean.getOffice().setId(officeNodes.get(0).getOfficeId());
        else bean.getOffice().setId(null);
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    private boolean isMaster;
}
