/*
 * A node of a tree built from flat records. TreeHelper matches each node's pId against other
 * nodes' ids to fill parent and children, and the expansion flag and the two icon ids decide what
 * a tree adapter shows for the node. Level and icon are computed from those links on each call,
 * not stored.
 */
package com.cyleto.erp.base.tree;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 树形列表的一个节点，id和pId把节点连成树，bean是节点带的业务数据
 */
public class Node<T, B> implements Serializable {
    private T id;
    private T pId;
    private String name;
    private String type;
    private boolean isExpand;
    private boolean isChecked;
    /**
     * Filled in by TreeHelper.getSortedNodes; a null parent makes the node a root.
     */
    private Node parent;
    private Children children = new Children();
    public B bean;
    /**
     * -1 stands for "no icon"; getIcon also returns -1 for leaves whatever these hold.
     */
    public int iconExpand = -1;
    public int iconNoExpand = -1;

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    public T getpId() {
        return pId;
    }

    public void setpId(T pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * 收起时子节点也一起收起
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            // Collapsing runs down the whole subtree, while expanding touches only this node. So
            // if A is collapsed while its child B is open, reopening A shows B closed.
            for (Node node : children) {
                node.setExpand(false);
            }
        }
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public Children getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 根节点是0层
     */
    public int getLevel() {
        // Walks up the parent chain on every call, so the cost grows with depth; a grandchild of a
        // root returns 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 有子节点时按展开状态返回图标，没有子节点返回-1
     */
    public int getIcon() {
        if (children.isEmpty()) return -1;
        return isExpand ? iconExpand : iconNoExpand;
    }

    /**
     * 子节点列表；不带泛型参数使用Node时取出的元素仍是Node
     */
    public static class Children extends ArrayList<Node> {
    }
}
