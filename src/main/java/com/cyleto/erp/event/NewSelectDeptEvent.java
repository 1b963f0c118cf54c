/*
 * Posts checked department nodes, a Serializable tag and an optional position on one shared
 * instance. Both send overloads replace tag and nodes and post immediately, but only the
 * three-argument form writes position.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.DepartmentBean;

import java.io.Serializable;
import java.util.List;

public class NewSelectDeptEvent {
    private NewSelectDeptEvent() {
    }

    private List<DepartmentBean.DataBean> checkNodes;
    private Serializable tag;
    private int position;

    public List<DepartmentBean.DataBean> getCheckNodes() {
        return checkNodes;
    }

    public void setCheckNodes(List<DepartmentBean.DataBean> checkNodes) {
        this.checkNodes = checkNodes;
    }

    public Serializable getTag() {
        return tag;
    }

    public void setTag(Serializable tag) {
        this.tag = tag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static NewSelectDeptEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NewSelectDeptEvent INSTANCE = new NewSelectDeptEvent();
    }

    /**
     * Leaves position untouched: a subscriber reads 0 if no position was ever set, otherwise the
     * value from the last three-argument send or setPosition call.
     */
    public void send(List<DepartmentBean.DataBean> checkNodes, Serializable tag) {
        this.tag = tag;
        this.checkNodes = checkNodes;
        EventBusUtil.post(this);
    }

    public void send(List<DepartmentBean.DataBean> checkNodes, Serializable tag, int position) {
        this.tag = tag;
        this.checkNodes = checkNodes;
        this.position = position;
        EventBusUtil.post(this);
    }
}
