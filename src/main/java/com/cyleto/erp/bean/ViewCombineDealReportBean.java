/*
 * Wraps a list of deal report rows as a TempDataUtil.TempData value, so the whole list can be
 * passed as one object.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.TempDataUtil;

import java.util.ArrayList;

public class ViewCombineDealReportBean implements TempDataUtil.TempData {

    private ArrayList<ManagerOhDealReportListBean.ListBean> datas = new ArrayList<>();

    public ArrayList<ManagerOhDealReportListBean.ListBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<ManagerOhDealReportListBean.ListBean> datas) {
        this.datas = datas;
    }


    /**
     * Gives a bean whose list is fresh and empty; setDatas may later replace it, even with null.
     */
    public static ViewCombineDealReportBean create() {
        ViewCombineDealReportBean viewCombineDealReportBean = new ViewCombineDealReportBean();
        viewCombineDealReportBean.setDatas(new ArrayList<ManagerOhDealReportListBean.ListBean>());
        return viewCombineDealReportBean;
    }
}
