/*
 * Adds three filter fields to RequestBaseListBean's paging fields: a child-organisation switch, a
 * company id and a key name. create() starts the query at page "1" with page size "10".
 */
package com.cyleto.erp.bean;

public class RequestSelectForSaleDataStatisticsBean  extends RequestBaseListBean{
    private String isContainsChildOrg;
    private String companyId;
    private String keyName;


    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public static RequestSelectForSaleDataStatisticsBean create(){
        RequestSelectForSaleDataStatisticsBean result = new RequestSelectForSaleDataStatisticsBean();
        result.setPageNo("1");
        // 10+"" converts the number to the string "10", since the inherited pageSize setter takes
        // a String.
        result.setPageSize(10+"");
        return  result;
    }
}
