/*
 * Builds the paged request for a department data-scope tree from the values a deal-search screen
 * has collected. The only factory copies type, permission and isContainsChildOrg from a
 * ViewSearchDeptForDealDataBundleBean and starts at page "1" of "10".
 */
package com.cyleto.erp.bean;

/**
 * 获取部门数据范围
 *
 **/
public class RequestOfficeDataScopeTreeDataBean extends RequestBaseListBean {
    private String type;
    private String permission;
    private String isContainsChildOrg;

    /**
     * bundleBean must not be null, or the first getter call throws NullPointerException. Values
     * are copied once, so later changes to the bundle do not reach this request.
     */
    public static RequestOfficeDataScopeTreeDataBean create (ViewSearchDeptForDealDataBundleBean bundleBean) {
        RequestOfficeDataScopeTreeDataBean bean = new RequestOfficeDataScopeTreeDataBean();

        bean.setPageNo("1");
        bean.setPageSize("10");
        bean.setType(bundleBean.getType());
        bean.setPermission(bundleBean.getPermission());
        bean.setIsContainsChildOrg(bundleBean.getIsContainsChildOrg());

        return bean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

}
