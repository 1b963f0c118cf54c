/*
 * Filter and paging criteria for a bank list query, built on the shared paged list base. create()
 * starts on page "1" with ten rows. Every other field is a plain string that stays null until set.
 */
package com.cyleto.erp.bean;

public class RequestBankListBean extends RequestBaseListBean {

    private String realCompanyId;
    private String isContainsChildOrg;
    private String name;
    public static RequestBankListBean create(){
        RequestBankListBean bean = new RequestBankListBean();
        bean.setPageNo("1");
        bean.setPageSize("10");
        return bean;
    }

    public String getRealCompanyId() {
        return realCompanyId;
    }

    public void setRealCompanyId(String realCompanyId) {
        this.realCompanyId = realCompanyId;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * selectType and isShare are stored as given. The bean does not restrict them to particular
     * values, so which values are accepted is up to the caller.
     */
    private String selectType;

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getSelectType() {
        return selectType;
    }

    private String isShare; // 是否共享

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getIsShare() {
        return isShare;
    }
}
