/*
 * Holds a list of checked tree Nodes and a source tag on one shared instance. send stores both,
 * and code elsewhere reads them back through getInstance and the getters.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.base.tree.Node;

import java.util.List;

public class SelectShManagerDeptEvent {
    private String tagFrom;
    private List<Node> checkNodes;


    private SelectShManagerDeptEvent() {

    }

    public String getTagFrom() {
        return tagFrom;
    }

    public void setTagFrom(String tagFrom) {
        this.tagFrom = tagFrom;
    }

    public List<Node> getCheckNodes() {
        return checkNodes;
    }

    public void setCheckNodes(List<Node> checkNodes) {
        this.checkNodes = checkNodes;
    }

    public static SelectShManagerDeptEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Both values are kept by reference on the singleton. They stay visible to any later
     * getInstance caller until the next send or setter replaces them.
     */
    public void send(List<Node> checkNodes, String tagFrom){
        this.checkNodes = checkNodes;
        this.tagFrom = tagFrom;
    }

    /**
     * The instance is created lazily, once, when getInstance first loads this holder class.
     */
    private static class SingletonHolder {
        private static final SelectShManagerDeptEvent INSTANCE = new SelectShManagerDeptEvent();
    }



}
