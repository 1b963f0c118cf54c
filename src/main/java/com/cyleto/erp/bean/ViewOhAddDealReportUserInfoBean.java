/*
 * User-info section of an add-deal-report form: real name, phone, a personal string, a Label about
 * matching customers, and a list of ViewOhAddDealReportUserInfoItemBean rows.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class ViewOhAddDealReportUserInfoBean {

    private Label hasSameForCustomer;
    private List<ViewOhAddDealReportUserInfoItemBean> itemBeans;
    private String personal;
    private String realName;
    private String realPhone;

    /**
     * Only this factory allocates itemBeans. An instance made with new has a null list, so build
     * through create() before calling getItemBeans().
     */
    public static ViewOhAddDealReportUserInfoBean create() {
        ViewOhAddDealReportUserInfoBean viewOhAddDealReportUserInfoBean = new ViewOhAddDealReportUserInfoBean();
        viewOhAddDealReportUserInfoBean.itemBeans = new ArrayList<>();
        return viewOhAddDealReportUserInfoBean;
    }

    public Label getHasSameForCustomer() {
        return hasSameForCustomer;
    }

    public void setHasSameForCustomer(Label hasSameForCustomer) {
        this.hasSameForCustomer = hasSameForCustomer;
    }

    /**
     * Returns the live list, so items added through it belong to this bean.
     */
    public List<ViewOhAddDealReportUserInfoItemBean> getItemBeans() {
        return itemBeans;
    }

    public String getPersonal() {
        return personal;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }
}
