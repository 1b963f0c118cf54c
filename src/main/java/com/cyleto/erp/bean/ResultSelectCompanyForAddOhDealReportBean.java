/*
 * Holds the CompanyBean entries directly in data, with no DataBean wrapper.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultSelectCompanyForAddOhDealReportBean extends BaseBean {

    private List<CompanyBean> data;

    public List<CompanyBean> getData() {
        return data;
    }
}
