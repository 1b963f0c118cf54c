/*
 * Gathers the performance split data for one deal report. convertToSelf reads an
 * OhDealReportDetailBean.DataBean and copies its two role lists and the two allocation lists from
 * its sale deal report into this holder. Callers then read the lists back through the getters.
 * create() only returns a new empty instance.
 */
package com.cyleto.erp.bean;

import java.util.List;

/*
* 绩效分成
* */
public class ViewOhPerformanceSplitInfoBean {
    /**
     * convertToSelf never sets company, so the caller must set it separately with setCompany.
     */
    private String company;
    private List<AllocationModelsBean> allocationModels;
    private List<AllocationModelsBean> otherAllocationModels;

    public static ViewOhPerformanceSplitInfoBean create(){
        return new ViewOhPerformanceSplitInfoBean();
    }

    /**
     * A null bean leaves every field unchanged. The lists are stored exactly as the getters return
     * them and are not rebuilt here.
     */
    public void convertToSelf(OhDealReportDetailBean.DataBean bean){
        if(bean!=null){
            setOtherSaleRoles(bean.getOtherSaleRoles());
            setSaleRoles(bean.getSaleRoles());
            // If there is no sale deal report, the role lists are still copied, but both
            // allocation lists keep their earlier values. Without this check, such a detail would
            // throw a NullPointerException.
            if(bean.getSaleDealReport()!=null){
                setAllocationModels(bean.getSaleDealReport().getAllocationModels());
                setOtherAllocationModels(bean.getSaleDealReport().getOtherAllocationModels());
            }
        }
    }

    /*
    * 其他人员职称
    * */
    private List<SaleRolesBean> otherSaleRoles;
    public void setOtherSaleRoles(List<SaleRolesBean> otherSaleRoles) {
        this.otherSaleRoles = otherSaleRoles;
    }

    public List<SaleRolesBean> getOtherSaleRoles() {
        return otherSaleRoles;
    }

    /*
     * 我方人员职称
     * */
    private List<SaleRolesBean> saleRoles;
    public void setSaleRoles(List<SaleRolesBean> saleRoles) {
        this.saleRoles = saleRoles;
    }
    public List<SaleRolesBean> getSaleRoles() {
        return saleRoles;
    }

    /*
     * 我方绩效分成	我方分成金额	分点
     * */
    public void setAllocationModels(List<AllocationModelsBean> allocationModels) {
        this.allocationModels = allocationModels;
    }
    public List<AllocationModelsBean> getAllocationModels() {
        return allocationModels;
    }

    /*
     * 对方绩效分成	对方分成金额	分点
     * */
    public void setOtherAllocationModels(List<AllocationModelsBean> otherAllocationModels) {
        this.otherAllocationModels = otherAllocationModels;
    }
    public List<AllocationModelsBean> getOtherAllocationModels() {
        return otherAllocationModels;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
