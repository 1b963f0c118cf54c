/*
 * Carries the filters and paging for a visitor list query: customer fields, a visit date range,
 * company, creator, owner, distributor, sale unit and an include-child-organisation flag. Paging
 * is held as strings in pageNo and pageSize, and loadmore advances pageNo for the next request.
 * Unlike the nested beans it is not Serializable.
 */
package com.cyleto.erp.activity.cfd.visitor;

import com.cyleto.erp.Util.Func;
import com.cyleto.erp.bean.CompanyBean;
import com.cyleto.erp.bean.CreateByBean;
import com.cyleto.erp.bean.Owner;

public class VisitorRequestBean {

    private CompanyBean company;
    private CreateByBean createBy;
    private String cusLabel;
    private String cusMobile;
    private String cusName;
    private String cusSource;
    private String cusStatus;
    private Distributor distributor;
    private String endVisitDate;
    private String isContainsChildOrg;
    private Owner owner;
    /**
     * Page number and size are strings, not ints, so arithmetic on them goes through Func.toInt.
     */
    private String pageNo;
    private String pageSize;
    private SaleUnitBean saleUnit;
    private String startVisitDate;

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public String getCusLabel() {
        return cusLabel;
    }

    public void setCusLabel(String cusLabel) {
        this.cusLabel = cusLabel;
    }

    public String getCusMobile() {
        return cusMobile;
    }

    public void setCusMobile(String cusMobile) {
        this.cusMobile = cusMobile;
    }

    /**
     * Some fields, such as cusName, the visit dates and pageSize, have setters only; Java callers
     * can write them but not read them back.
     */
    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getCusSource() {
        return cusSource;
    }

    public void setCusSource(String cusSource) {
        this.cusSource = cusSource;
    }

    public String getCusStatus() {
        return cusStatus;
    }

    public void setCusStatus(String cusStatus) {
        this.cusStatus = cusStatus;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public void setEndVisitDate(String endVisitDate) {
        this.endVisitDate = endVisitDate;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public void setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(SaleUnitBean saleUnit) {
        this.saleUnit = saleUnit;
    }

    public void setStartVisitDate(String startVisitDate) {
        this.startVisitDate = startVisitDate;
    }

    /**
     * Parses pageNo with Func.toInt, adds one and stores the result back as text; if toInt reads
     * "2" as 2, pageNo becomes "3". Filters are left as they are, so the same object can be sent
     * again for the next page.
     */
    public void loadmore() {
        pageNo = String.valueOf(Func.toInt(pageNo) + 1);
    }
}
