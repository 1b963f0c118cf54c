/*
 * Holds serializable options for a customer selection, including filters, a request path, whether
 * multiple selection is allowed and a source tag, set through chained setters that return this.
 * convertToRequestBean turns the filters into a RequestSelectShCustomerBean but copies them only
 * for one exact request path; isMultSelect, isRequestDetail and fromTag never enter the request.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class SelectShCustomerBundleData implements Serializable {

    private String checkId;
    private String name;
    private String isMaster;
    private String isAll;
    /**
     * Compared by exact string in convertToRequestBean, so a trailing slash or a different letter
     * case turns off all filter copying.
     */
    private String requestUrl;
    private String isLinkReferral;
    /**
     * Primitive flag, false until setRequestDetail(true); only callers read it,
     * convertToRequestBean does not.
     */
    private boolean isRequestDetail;
    //是否支持多选
    private boolean isMultSelect;
    //标记来源，多选时根据不同的来源进行返回值的处理
    private String fromTag;

    public String getFromTag() {
        return fromTag;
    }

    public SelectShCustomerBundleData setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public boolean isMultSelect() {
        return isMultSelect;
    }

    public SelectShCustomerBundleData setMultSelect(boolean multSelect) {
        isMultSelect = multSelect;
        return this;
    }

    public boolean isRequestDetail() {
        return isRequestDetail;
    }

    public SelectShCustomerBundleData setRequestDetail(boolean requestDetail) {
        isRequestDetail = requestDetail;
        return this;
    }

    public String getIsLinkReferral() {
        return isLinkReferral;
    }

    public SelectShCustomerBundleData setIsLinkReferral(String isLinkReferral) {
        this.isLinkReferral = isLinkReferral;
        return this;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public SelectShCustomerBundleData setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public String getCheckId() {
        return checkId;
    }

    public SelectShCustomerBundleData setCheckId(String checkId) {
        this.checkId = checkId;
        return this;
    }

    public String getName() {
        return name;
    }

    public SelectShCustomerBundleData setName(String name) {
        this.name = name;
        return this;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public SelectShCustomerBundleData setIsMaster(String isMaster) {
        this.isMaster = isMaster;
        return this;
    }

    public String getIsAll() {
        return isAll;
    }

    public SelectShCustomerBundleData setIsAll(String isAll) {
        this.isAll = isAll;
        return this;
    }

    public RequestSelectShCustomerBean convertToRequestBean(){
        // Starts from the bean returned by RequestSelectShCustomerBean.create(), so whatever that
        // factory sets survives when no filter is copied.
        RequestSelectShCustomerBean requestSelectShCustomerBean = RequestSelectShCustomerBean.create();
        // filter parameters only apply to the table-select endpoint
        if ("/m/oa/shCustomer/tableSelect".equals(requestUrl)){
            // Reached only on an exact match; the literal is the receiver of equals, so a null
            // requestUrl just skips this block, and e.g. "/m/oa/shCustomer/tableSelect/" leaves
            // all five values unset. On a match each value is copied as is, nulls included.
            requestSelectShCustomerBean.setCheckId(checkId);
            requestSelectShCustomerBean.setIsAll(isAll);
            requestSelectShCustomerBean.setIsMaster(isMaster);
            requestSelectShCustomerBean.setName(name);
            requestSelectShCustomerBean.setIsLinkReferral(isLinkReferral);
        }

        return requestSelectShCustomerBean;

    }
}
