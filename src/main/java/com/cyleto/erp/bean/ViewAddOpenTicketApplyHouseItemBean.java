/*
 * Describes one house in an invoice application: its ids, deal date, the three fee amounts as
 * strings, a show flag and the house's commission-split data. It is a list row of view type 0 and
 * is made through create. Every field stays null or false until it is set.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOpenTicketApplyHouseItemBean implements SimpleBaseListBean {
    private String houseId;//房源Id
    private String projectId;//项目Id
    private String houseNum;//房产号
    private String dealDate;//成交时间
    private String commission;//佣金
    private String award;//奖励金
    private String service;//服务费
    /**
     * Read and written through isShow and setShow; it is false until setShow is called.
     */
    private boolean isShow;
    private MakeOutInvoiceCommissionInfoBean commissionInfoBeanDeal;//房源分佣数据

    public static ViewAddOpenTicketApplyHouseItemBean create() {
        return new ViewAddOpenTicketApplyHouseItemBean();
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    /**
     * Returns 0, matching the house bean in the distribution list; the ticket content bean returns
     * 1.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * The setter and getter names differ: the value stored here is read back through
     * getCommissionInfoBeanDeal.
     */
    public void setCommissionInfoBean(MakeOutInvoiceCommissionInfoBean bean) {
        this.commissionInfoBeanDeal = bean;
    }

    public MakeOutInvoiceCommissionInfoBean getCommissionInfoBeanDeal() {
        return commissionInfoBeanDeal;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
