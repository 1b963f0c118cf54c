/*
 * Pairs a statistics-list request bean with one boolean, isOh, which defaults to false; its
 * get-prefixed boolean getter still maps to the property isOh.
 */
package com.cyleto.erp.bean;

public class SaleDataStatisticsListOtherData {
    private RequestSaleDataStatisticsListBean requestBean;
    private boolean isOh;

    public void setRequestBean(RequestSaleDataStatisticsListBean requestBean) {
        this.requestBean = requestBean;
    }

    public RequestSaleDataStatisticsListBean getRequestBean() {
        return requestBean;
    }

    public void setIsOh(boolean isOh) {
        this.isOh = isOh;
    }

    public boolean getIsOh() {
        return isOh;
    }
}
