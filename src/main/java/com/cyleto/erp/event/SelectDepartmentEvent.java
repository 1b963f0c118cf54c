/*
 * Shared carrier for the checked department tree nodes and a Serializable tag. send writes both
 * fields and then posts this single instance through EventBusUtil. Subscribers use getTag to match
 * the result to their request and read the selection from getCheckNodes.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.base.tree.Node;

import java.io.Serializable;
import java.util.List;

public class SelectDepartmentEvent {
    private List<Node> checkNodes;
    private Serializable tag;

    private SelectDepartmentEvent() {
    }

    public List<Node> getCheckNodes() {
        return checkNodes;
    }

    public void setCheckNodes(List<Node> checkNodes) {
        this.checkNodes = checkNodes;
    }

    public Serializable getTag() {
        return this.tag;
    }

    public void setTag(Serializable tag) {
        this.tag = tag;
    }

    private static class SingletonHolder {
        private static final SelectDepartmentEvent INSTANCE = new SelectDepartmentEvent();
    }

    //获取单例
    public static SelectDepartmentEvent getInstance() {
        // The holder class, and with it INSTANCE, is initialized on the first call here.
        return SelectDepartmentEvent.SingletonHolder.INSTANCE;
    }

    public void send(List<Node> nodes, Serializable tag) {
        this.tag = tag;
        this.checkNodes = nodes;
        EventBusUtil.post(this);
    }
}
