/*
 * Carries two string options for a show-look manager list: the list type and whether child
 * organisations are included. The child-organisation flag is a String rather than a boolean, so
 * callers must agree on its text values.
 */
package com.cyleto.erp.bean;

public class ViewShowLookManagerListOtherData {

    private String listType;//列表类型
    private String isContainsChildOrg;//是否包含下级

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getListType() {
        return listType;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }
}
