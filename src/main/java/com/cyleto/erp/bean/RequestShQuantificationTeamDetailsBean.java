/*
 * Query for quantification team details, built on the paged RequestBaseListBean. create() sets
 * page 1 of 10, an empty office list and an empty user bean, and leaves userName, type and qfDate
 * null and isOh false.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 量化团队详情    请求
 * */

public class RequestShQuantificationTeamDetailsBean extends RequestBaseListBean implements Serializable {

    /**
     * A primitive, so it defaults to false instead of null; its accessors are isOh() and setOh(),
     * following the boolean bean naming pattern.
     */
    private boolean isOh;
    private String userName;
    private String type;
    private String qfDate;
    private RequestUserBean user;
    private ArrayList<RequestOfficeBean> officeList;


    public static RequestShQuantificationTeamDetailsBean create() {
        RequestShQuantificationTeamDetailsBean shQuantificationTeamDetailsBean = new RequestShQuantificationTeamDetailsBean();
        shQuantificationTeamDetailsBean.setPageNo("1");
        shQuantificationTeamDetailsBean.setPageSize("10");

        // The getter hands back this same list, so callers can add offices to it directly instead
        // of replacing it.
        shQuantificationTeamDetailsBean.setOfficeList(new ArrayList<RequestOfficeBean>());
        shQuantificationTeamDetailsBean.setUser(new RequestUserBean());


        return shQuantificationTeamDetailsBean;
    }

    public boolean isOh() {
        return isOh;
    }

    public void setOh(boolean oh) {
        isOh = oh;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public RequestUserBean getUser() {
        return user;
    }

    public void setUser(RequestUserBean user) {
        this.user = user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQfDate() {
        return qfDate;
    }

    public void setQfDate(String qfDate) {
        this.qfDate = qfDate;
    }

    public ArrayList<RequestOfficeBean> getOfficeList() {
        return officeList;
    }

    public void setOfficeList(ArrayList<RequestOfficeBean> officeList) {
        this.officeList = officeList;
    }
}
