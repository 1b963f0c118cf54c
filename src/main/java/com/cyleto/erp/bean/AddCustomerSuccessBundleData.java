/*
 * Groups the results of adding a customer into one mutable holder: customer info, project info and
 * the list of demands. AddCustomerSuccessEvent carries this holder to its subscribers.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class AddCustomerSuccessBundleData {

    private ViewAddCustomerInfoBean customerInfoBean;
    private ViewAddCustomerProjectInfoBean projectInfoBean;
    /**
     * The setter stores the caller's list reference as given, so the caller and this holder share
     * one list, and a null stays null.
     */
    private List<ViewAddCustomerDemandBean> demandBeans;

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

    public List<ViewAddCustomerDemandBean> getDemandBeans() {
        return demandBeans;
    }

    public void setDemandBeans(List<ViewAddCustomerDemandBean> demandBeans) {
        this.demandBeans = demandBeans;
    }
}
