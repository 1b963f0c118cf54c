/*
 * Links flat Node lists into trees by matching each node's pId to another node's id, lays the
 * trees out depth-first from each root, and picks which nodes a tree list should show. The search
 * key is one static value shared by every caller. When it is set, visibility comes from name
 * matches within a subtree instead of from expansion, and the lifecycle callback clears it
 * whenever any activity is destroyed.
 */
package com.cyleto.erp.base.tree;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.cyleto.erp.adapter.LifecycleCallbacksAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 把平铺的节点按id、pId连成树并排好序，过滤出要显示的节点
 */
public class TreeHelper {
    /**
     * Static, so a key set on one screen applies to every tree until it is cleared.
     */
    private static String searchKey = "";

    /**
     * 设置后只显示名称包含该关键字的节点和它们的上级节点，空字符串取消过滤
     */
    public static void setSearchKey(String key) {
        searchKey = key == null ? "" : key;
    }

    /**
     * 页面关闭时清除搜索关键字，不影响下一个页面
     */
    public static Application.ActivityLifecycleCallbacks getActivityCallbacks() {
        return new LifecycleCallbacksAdapter() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                setSearchKey("");
            }
        };
    }

    /**
     * 连接父子关系，按树的先序排好，小于defaultExpandLevel层的节点展开
     */
    public static List<Node> getSortedNodes(List<Node> datas, int defaultExpandLevel) {
        List<Node> result = new ArrayList<>();
        for (Node node : datas) {
            // Parents are reset so that links from an earlier build do not affect isRoot or the
            // ancestor check. Children lists are not cleared here; TreeRecyclerAdapter.buildNodes
            // clears them before calling.
            node.setParent(null);
        }
        for (int i = 0; i < datas.size(); i++) {
            Node n = datas.get(i);
            for (int j = 0; j < datas.size(); j++) {
                Node m = datas.get(j);
                // A node with a null id gets no children, and one with a null pId gets no parent,
                // so the latter stays a root.
                if (i == j || m.getpId() == null || n.getId() == null) continue;
                // Ids are compared with equals. The contains check prevents adding the same child
                // twice, and the ancestor check refuses a link that would close a loop. Example:
                // if A.pId is B's id and B.pId is A's id, B becomes A's child first; linking A
                // under B is then refused because A is B's ancestor, so A stays a root.
                if (m.getpId().equals(n.getId()) && !n.getChildren().contains(m) && !isAncestor(m, n)) {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
            }
        }
        // Roots come out in input order, each followed by its descendants in pre-order, with
        // children in input order.
        for (Node node : datas) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    private static boolean isAncestor(Node node, Node of) {
        for (Node p = of; p != null; p = p.getParent()) {
            if (p == node) return true;
        }
        return false;
    }

    private static void addNode(List<Node> nodes, Node node, int defaultExpandLevel, int currentLevel) {
        nodes.add(node);
        // Example: with defaultExpandLevel 1, roots (level 1) are expanded and their children are
        // not touched. Deeper nodes keep whatever state they had; they are not collapsed.
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Object child : node.getChildren()) {
            addNode(nodes, (Node) child, defaultExpandLevel, currentLevel + 1);
        }
    }

    /**
     * 没有搜索关键字时显示根节点和上级已展开的节点；有关键字时显示匹配的节点和它们的上级
     */
    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (TextUtils.isEmpty(searchKey)) {
                // A node shows only if every ancestor is expanded, so one collapsed grandparent
                // hides the whole branch beneath it.
                if (node.isRoot() || isAllParentExpand(node)) {
                    result.add(node);
                }
            } else if (matches(node)) {
                result.add(node);
            }
        }
        return result;
    }

    private static boolean isAllParentExpand(Node node) {
        for (Node p = node.getParent(); p != null; p = p.getParent()) {
            if (!p.isExpand()) return false;
        }
        return true;
    }

    private static boolean matches(Node node) {
        if (node.getName() != null && node.getName().contains(searchKey)) return true;
        for (Object child : node.getChildren()) {
            if (matches((Node) child)) return true;
        }
        return false;
    }
}
