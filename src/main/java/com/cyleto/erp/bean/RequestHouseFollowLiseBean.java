/*
 * Pages through the follow records of one house, keeping its own pageNo and pageSize strings
 * instead of extending RequestBaseListBean. create() sets page "1", size "10" and an empty house
 * from the plain constructor, and flag starts null.
 */
package com.cyleto.erp.bean;

public class RequestHouseFollowLiseBean {

    private RequestHouseBean house;
    private String pageNo;
    private String pageSize;



    public RequestHouseBean getHouse() {
        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public static RequestHouseFollowLiseBean create() {
        RequestHouseFollowLiseBean requestHouseFollowLiseBean = new RequestHouseFollowLiseBean();
        requestHouseFollowLiseBean.setHouse(new RequestHouseBean());
        requestHouseFollowLiseBean.setPageNo("1");
        requestHouseFollowLiseBean.setPageSize("10");
        return requestHouseFollowLiseBean;
    }

    /**
     * flag is declared after create(), which Java allows, and it is a plain string with no default
     * value.
     */
    private String flag;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
