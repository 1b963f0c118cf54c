/*
 * One entry of a commission split: role and role type, rule type, the user and office credited,
 * and the proportion. create() fills user and office with empty objects so their fields can be set
 * through the getters; with the plain constructor both stay null.
 */
package com.cyleto.erp.bean;

public class RequestOhCommissionSplitBean {

    private String role;
    private RequestUserBean user;
    private RequestOfficeBean office;
    /**
     * The share is a String; nothing here parses it, checks its range or checks that the
     * proportions of several entries add up.
     */
    private String proportion;
    //分佣规则类型
    private String ruleType;
    //角色类型
    private String roleType;

    public  String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public RequestUserBean getUser() {
        return user;
    }

    public void setUser(RequestUserBean user) {
        this.user = user;
    }

    /**
     *
     * 所属部门
     * */

    public RequestOfficeBean getOffice() {
        return office;
    }

    public void setOffice(RequestOfficeBean office) {
        this.office = office;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public static RequestOhCommissionSplitBean create(){

        RequestOhCommissionSplitBean bean = new RequestOhCommissionSplitBean();
        bean.setUser(new RequestUserBean());
        bean.setOffice(new RequestOfficeBean());
        return bean;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getRoleType() {
        return roleType;
    }
}
