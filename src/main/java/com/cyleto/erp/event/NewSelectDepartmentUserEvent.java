/*
 * Passes a list of selected users and an untyped tag through one shared instance posted by
 * EventBusUtil.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.SelectUserBean;

import java.util.List;

public class NewSelectDepartmentUserEvent {
    private NewSelectDepartmentUserEvent() {
    }

    public static NewSelectDepartmentUserEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NewSelectDepartmentUserEvent INSTANCE = new NewSelectDepartmentUserEvent();
    }

    /**
     * The list reference is stored as given, not copied, so a sender that changes the list after
     * send changes what subscribers see.
     */
    private List<SelectUserBean> dataBeans;
    /**
     * Untyped tag, so subscribers must cast it to whatever type the sender used.
     */
    private Object tag;

    public List<SelectUserBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<SelectUserBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void send(List<SelectUserBean> dataBeans, Object tag) {
        this.dataBeans = dataBeans;
        this.tag = tag;
        EventBusUtil.post(this);
    }
}
