/*
 * Collects the filters for a paged list query: mostly status, company, date-range and name
 * strings, plus one nested unit bean, with paging fields inherited from the list-request base.
 * Callers normally start from create(), which sets page one, ten rows and a fresh unit bean, and
 * then set only the filters they need. Every other field stays null.
 */
package com.cyleto.erp.bean;

public class RequestOpenTicketListBean extends RequestBaseListBean{
    private String status; //	状态
    private String isContainsChildOrg; //	是否包含下级
    private String companyId; //	公司Id

    /**
     * Kept apart from status. The two are independent strings, and create() sets neither.
     */
    private String ticketStatus; //	出单状态
    private String beginDate; //	开始时间
    private String endDate; //	结束时间

    /**
     * This is the only nested object here. create() fills it via RequestUnitBean.create(), so a
     * caller can write unit filters through getSaleUnit() straight away.
     */
    private RequestUnitBean saleUnit; //	楼盘

    private String ticketTitle; //	实体客户名称

    private String saleTicketType; //	出单查询项

    public String getSaleTicketType() {
        return saleTicketType;
    }

    public void setSaleTicketType(String saleTicketType) {
        this.saleTicketType = saleTicketType;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public RequestUnitBean getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(RequestUnitBean saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    /**
     * Status, company, type, title and date fields are left null. Only paging and saleUnit get
     * values.
     */
    public static RequestOpenTicketListBean create(){
        RequestOpenTicketListBean bean = new RequestOpenTicketListBean();
        bean.setPageNo("1");
        bean.setPageSize("10");
        bean.setSaleUnit(RequestUnitBean.create());
        return bean;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return companyId;
    }
}
