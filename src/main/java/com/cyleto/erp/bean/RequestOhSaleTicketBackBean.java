/*
 * Holds the filter fields for a paged list query as string properties, with paging fields taken
 * from the inherited list-request base. The static create() factory is the usual entry point. It
 * fills in page one, ten rows per page and the "sale" data type, and callers then set only the
 * other filters they need before the bean is used.
 */
package com.cyleto.erp.bean;

public class RequestOhSaleTicketBackBean extends RequestBaseListBean{
    /**
     * Going by its own note, "sale" and "lease" choose between the two lists. create() defaults
     * this to "sale", so a lease query must overwrite it after the factory runs.
     */
    private String dataType; //	sale 出单列表	lease 租赁出单列表
    private String isContainsChildOrg; //	是否包含下级借授方
    private String companyId; //	公司Id
    private String type; //	类型
    private String startRevDate; //	开始受理日期
    private String endRevDate; //	结束受理日期
    private String unitId; //	房源Id
    private String houseNo; //	房号
    private String customerName; //	客户姓名

    /**
     * Only paging and dataType get values here. Company, date, unit, house and customer filters
     * all start as null until a caller sets them.
     */
    public static RequestOhSaleTicketBackBean create(){
        RequestOhSaleTicketBackBean bean = new RequestOhSaleTicketBackBean();
        bean.setPageNo("1");
        bean.setPageSize("10");
        bean.setDataType("sale");
        return bean;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartRevDate() {
        return startRevDate;
    }

    public void setStartRevDate(String startRevDate) {
        this.startRevDate = startRevDate;
    }

    public String getEndRevDate() {
        return endRevDate;
    }

    public void setEndRevDate(String endRevDate) {
        this.endRevDate = endRevDate;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
