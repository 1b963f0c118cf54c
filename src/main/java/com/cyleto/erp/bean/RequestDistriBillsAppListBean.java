/*
 * Holds filter strings (distributor, payee name, unit, update-date range) plus a nested ActBean
 * and a nested PageBean that carries the page number. create() attaches fresh instances of both.
 * Paging is therefore set as getPage().setPageNo(...) rather than on this class. Neither nested
 * object has a setter, so neither can be replaced, and the plain constructor leaves both null.
 */
package com.cyleto.erp.bean;

public class RequestDistriBillsAppListBean {

    private ActBean act;
    private String distributorId;
    private PageBean page;
    private String payeeName;
    private String unitId;
    private String updateDateEnd;
    private String updateDateStart;

    public static RequestDistriBillsAppListBean create() {
        RequestDistriBillsAppListBean requestDistriBillsAppListBean = new RequestDistriBillsAppListBean();
        requestDistriBillsAppListBean.act = new ActBean();
        requestDistriBillsAppListBean.page = new PageBean();
        return requestDistriBillsAppListBean;
    }

    public ActBean getAct() {
        return act;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUpdateDateEnd(String updateDateEnd) {
        this.updateDateEnd = updateDateEnd;
    }

    public void setUpdateDateStart(String updateDateStart) {
        this.updateDateStart = updateDateStart;
    }

    /**
     * Holds only the page number, as text such as "1", returned unchanged by its getter.
     */
    public static class PageBean {

        private String pageNo;

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }
    }
}
