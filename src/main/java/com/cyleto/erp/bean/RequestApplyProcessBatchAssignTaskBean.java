/*
 * Pairs one userId with a list of ID beans for a batch task assignment. create() starts the list
 * as an empty, mutable ArrayList. The plain constructor leaves it null, and getList() never
 * creates one.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestApplyProcessBatchAssignTaskBean {

    private String userId;
    private List<RequestIdBean> list;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<RequestIdBean> getList() {
        return list;
    }

    public void setList(List<RequestIdBean> list) {
        this.list = list;
    }

    public static RequestApplyProcessBatchAssignTaskBean create(){
        RequestApplyProcessBatchAssignTaskBean bean = new RequestApplyProcessBatchAssignTaskBean();
        bean.setList(new ArrayList<>());
        return bean;
    }

}
