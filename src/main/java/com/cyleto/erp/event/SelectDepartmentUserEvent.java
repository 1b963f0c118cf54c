/*
 * Shared carrier for the checked department-user tree nodes and a tag of any type. send stores the
 * node list reference and the tag, then posts this single instance through EventBusUtil.
 * Subscribers identify their request by getTag and read the chosen nodes from getCheckNodes.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.base.tree.Node;

import java.util.List;

public class SelectDepartmentUserEvent {
    private List<Node> checkNodes;
    private Object tag;

    private SelectDepartmentUserEvent() {
    }

    public Object getTag() {
        return this.tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public List<Node> getCheckNodes() {
        return checkNodes;
    }

    public void setCheckNodes(List<Node> checkNodes) {
        this.checkNodes = checkNodes;
    }

    private static class SingletonHolder {
        private static final SelectDepartmentUserEvent INSTANCE = new SelectDepartmentUserEvent();
    }

    //获取单例
    public static SelectDepartmentUserEvent getInstance() {
        return SelectDepartmentUserEvent.SingletonHolder.INSTANCE;
    }

    public void send(List<Node> nodes, Object tag) {
        this.checkNodes = nodes;
        this.tag = tag;
        EventBusUtil.post(this);
    }
}
