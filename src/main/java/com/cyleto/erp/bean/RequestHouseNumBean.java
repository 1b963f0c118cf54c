/*
 * Paged query for the house numbers within one unit, with an optional name to match. create()
 * builds the unit through RequestUnitBean.create() and sets page 1 with 10 rows through the
 * inherited setters, and name starts null.
 */
package com.cyleto.erp.bean;

public class RequestHouseNumBean extends RequestBaseListBean {


    /**
     * {
     "unit":{"id":“1”},
     “name”："aa",
     “pageNo”："1",
     "pageSize":“10”
     }
     * curPage
     * orderBy
     * pageNo
     * pageSize
     * totalPage
     *
     * name：楼栋号名称，unit：单元
     */

    private RequestUnitBean unit;
    /**
     * name stays null unless set, and nothing here trims or checks it.
     */
    private String name;

    public static RequestHouseNumBean create(){
        RequestHouseNumBean requestHouseNumBean = new RequestHouseNumBean();
        requestHouseNumBean.setUnit(RequestUnitBean.create());
        requestHouseNumBean.setPageNo("1");
        requestHouseNumBean.setPageSize("10");
        return requestHouseNumBean;
    }

    public RequestUnitBean getUnit() {
        return unit;
    }

    public void setUnit(RequestUnitBean unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
