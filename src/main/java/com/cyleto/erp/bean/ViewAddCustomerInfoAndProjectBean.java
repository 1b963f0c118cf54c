/*
 * Combines a customer's personal details, project details and list of demands into one object.
 * create() builds each part through that part's own factory, so the nested info bean already has
 * its mobile, tally and main-type lists and the demand list starts empty. The plain constructor
 * leaves all three fields null.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class ViewAddCustomerInfoAndProjectBean {
    private ViewAddCustomerInfoBean customerInfoBean;
    private ViewAddCustomerProjectInfoBean projectInfoBean;
    /**
     * This holder is not Serializable itself, unlike the demand beans it contains.
     */
    private ArrayList<ViewAddCustomerDemandBean> demandBeans;

    public ViewAddCustomerInfoBean getCustomerInfoBean() {
        return customerInfoBean;
    }

    public void setCustomerInfoBean(ViewAddCustomerInfoBean customerInfoBean) {
        this.customerInfoBean = customerInfoBean;
    }

    public ViewAddCustomerProjectInfoBean getProjectInfoBean() {
        return projectInfoBean;
    }

    public void setProjectInfoBean(ViewAddCustomerProjectInfoBean projectInfoBean) {
        this.projectInfoBean = projectInfoBean;
    }

    public static ViewAddCustomerInfoAndProjectBean create() {
        ViewAddCustomerInfoAndProjectBean bean = new ViewAddCustomerInfoAndProjectBean();
        bean.setCustomerInfoBean(ViewAddCustomerInfoBean.create());
        bean.setProjectInfoBean(ViewAddCustomerProjectInfoBean.create());
        bean.setDemandBeans(new ArrayList<>());
        return bean;
    }

    public ArrayList<ViewAddCustomerDemandBean> getDemandBeans() {
        return demandBeans;
    }

    public void setDemandBeans(ArrayList<ViewAddCustomerDemandBean> demandBeans) {
        this.demandBeans = demandBeans;
    }
}
