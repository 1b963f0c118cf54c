/*
 * Request for office tree data whose fields can only be filled by create().
 */
package com.cyleto.erp.bean;

public class RequestOfficeTreeDataBean {

    private String attribute;
    private String isContainsChildOrg;
    private String type;

    /**
     * Copies type, attribute and isContainsChildOrg as they are; a null bundleBean throws
     * NullPointerException.
     */
    public static RequestOfficeTreeDataBean create(ViewSearchDeptForDealDataBundleBean bundleBean) {
        RequestOfficeTreeDataBean bean = new RequestOfficeTreeDataBean();
        bean.type = bundleBean.getType();
        bean.attribute = bundleBean.getAttribute();
        bean.isContainsChildOrg = bundleBean.getIsContainsChildOrg();
        return bean;
    }
}
