/*
 * Holds the own-company and other-company commission lists, plus a flag for showing the second
 * list, as one list row of view type 5. Both lists take any SimpleBaseListBean, so any row bean
 * from this package can go in them.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

import java.util.ArrayList;

public class ViewOhDealDetailRecordCommissionTitleBean implements SimpleBaseListBean {
    private ArrayList<SimpleBaseListBean> commission; // 提佣列表（本公司）
    private ArrayList<SimpleBaseListBean> otherCompanyCommission; // 提佣列表（【非本公司】）
    private boolean isShowOtherCompany; // 是否显示（【非本公司】）

    public ArrayList<SimpleBaseListBean> getCommission() {
        return commission;
    }

    public void setCommission(ArrayList<SimpleBaseListBean> commission) {
        this.commission = commission;
    }

    public ArrayList<SimpleBaseListBean> getOtherCompanyCommission() {
        return otherCompanyCommission;
    }

    public void setOtherCompanyCommission(ArrayList<SimpleBaseListBean> otherCompanyCommission) {
        this.otherCompanyCommission = otherCompanyCommission;
    }

    public boolean isShowOtherCompany() {
        return isShowOtherCompany;
    }

    public void setShowOtherCompany(boolean showOtherCompany) {
        isShowOtherCompany = showOtherCompany;
    }

    /**
     * Starts both lists empty and the flag false, so callers can add rows at once; an instance
     * made with new keeps null lists until the setters run.
     */
    public static ViewOhDealDetailRecordCommissionTitleBean create() {
        ViewOhDealDetailRecordCommissionTitleBean bean = new ViewOhDealDetailRecordCommissionTitleBean();
        bean.setCommission(new ArrayList<SimpleBaseListBean>());
        bean.setOtherCompanyCommission(new ArrayList<SimpleBaseListBean>());
        bean.setShowOtherCompany(false);
        return bean;
    }


    /**
     * Constant 5 for every instance, whatever the lists hold.
     */
    @Override
    public int getItemViewType() {
        return 5;
    }
}
