/*
 * Shows a tree of Node records in a RecyclerView on top of TreeRecyclerAdapter, pruned so that
 * only checked nodes remain. The six-argument constructor and notifyDataChanged both strip
 * unchecked nodes and their descendants from datas and from the full and visible node lists. Each
 * row's icon shows whether the node is a root, a branch or a leaf. Tapping the name of a root or
 * branch expands or collapses it, while leaf names and the next icon and text open the node's user
 * list. Nodes with an empty id are laid out but hidden.
 */
package com.cyleto.erp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.TreeHelper;
import com.cyleto.erp.base.tree.TreeRecyclerAdapter;

import java.util.Iterator;
import java.util.List;

public class CommunicationRecordAdapter extends TreeRecyclerAdapter {

    /**
     * The base constructor runs first and fills mAllNodes and mNodes, and only then are unchecked
     * nodes pruned from them.
     */
    public CommunicationRecordAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
        removeUnCheckData();
    }

    /**
     * 移除未选择人员的数据
     */
    private void removeUnCheckData() {
        // Each call also removes nodes from datas, so the second call works against datas already
        // pruned by the first.
        removeParent(mAllNodes);
        removeParent(mNodes);
    }

    /**
     * Removes each unchecked node from the given list and from datas, then recursively drops all
     * of its descendants. For example, a checked child under an unchecked parent is removed from
     * datas by removeChild and then from this list by the retainAll.
     */
    private void removeParent(List<Node> nodes) {
        for (Iterator<Node> iterator = nodes.iterator(); iterator.hasNext(); ) {
            Node node = iterator.next();
            if (!node.isChecked()) {
                iterator.remove();
                datas.remove(node);
                //子递归
                removeChild(node);
            }
        }
        // Drops any node still in this list that no longer appears in datas, such as descendants
        // removed from datas during the loop.
        nodes.retainAll(datas);
    }

    /**
     * Empties the node's child list and removes every descendant from datas, whether checked or
     * not, depth first.
     */
    private void removeChild(Node node) {
        if (node.getChildren().size() > 0) {
            for (Iterator iterator = node.getChildren().iterator(); iterator.hasNext(); ) {
                Node child = (Node) iterator.next();
                // Removing through the iterator empties the child list while walking it, without a
                // concurrent modification error.
                iterator.remove();
                datas.remove(child);
                removeChild(child);
            }
        }
    }

    /**
     * Every node's child list is cleared and its expand icons are reset before datas is handed
     * back to TreeHelper, so child links left from the previous build are not kept.
     */
    @Override
    public void notifyDataChanged() {
        for (Node node : datas) {
            node.getChildren().clear();
            node.iconExpand = iconExpand;
            node.iconNoExpand = iconNoExpand;
        }
        this.defaultExpandLevel = defaultExpandLevel;
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        // The rebuilt lists are pruned again before the view is told to refresh.
        removeUnCheckData();
        notifyDataSetChanged();
    }

    /**
     * Unlike the six-argument constructor, this one does not call removeUnCheckData, so unchecked
     * nodes remain until notifyDataChanged runs.
     */
    public CommunicationRecordAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type 30000000 gets the base class's holder; every other type inflates
        // item_communication_record.
        if (viewType == 30000000) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            View view = View.inflate(mContext, R.layout.item_communication_record, null);
            // View.inflate with a null root gives the row no layout params, so full width and
            // wrap-content height are set here.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MyHoder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {

        MyHoder viewHolder = (MyHoder) holder;

        // Rows whose node has an empty id hide their widgets as INVISIBLE rather than GONE, so the
        // row keeps its height.
        if (!TextUtils.isEmpty((String) node.getId())) {
            UIUtils.setVisibility(View.VISIBLE, viewHolder.ivArrow, viewHolder.ivNext, viewHolder.tvNext, viewHolder.tvName, viewHolder.view);

            // A node with no parent gets the root icon, a node with children gets the parent icon,
            // and any other node gets the child icon.
            if (node.getParent() == null) {
                viewHolder.ivArrow.setImageResource(R.drawable.img_communication_record_root);
            } else if (node.getChildren().size() > 0) {
                viewHolder.ivArrow.setImageResource(R.drawable.img_communication_record_parent);
            } else {
                viewHolder.ivArrow.setImageResource(R.drawable.img_communication_record_child);
            }

        } else {
            UIUtils.setVisibility(View.INVISIBLE, viewHolder.ivArrow, viewHolder.ivNext, viewHolder.tvNext, viewHolder.tvName, viewHolder.view);
        }

        viewHolder.tvName.setText(node.getName());

        // Opens the user list only for nodes that have an id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty((String) node.getId())) {
                    UIHelper.showCommunicationRecordUserList((Activity) mContext, node);
                }
            }
        };
        // Roots and nodes with children toggle open or closed on a name tap, using the position
        // captured at bind time; leaves open the user list instead.
        if (node.getParent() == null || node.getChildren().size() > 0) {
            viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandOrCollapse(position);
                }
            });
        } else {
            viewHolder.tvName.setOnClickListener(onClickListener);
        }

        // The next icon and text open the user list for every kind of node.
        viewHolder.ivNext.setOnClickListener(onClickListener);
        viewHolder.tvNext.setOnClickListener(onClickListener);

    }

    /**
     * Looks up the row's views once per inflated row so binding does not search for them again.
     */
    class MyHoder extends RecyclerView.ViewHolder {

        public View view;
        public ImageView ivArrow;
        public TextView tvName;
        public ImageView ivNext;
        public TextView tvNext;

        public MyHoder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            ivArrow = (ImageView) itemView.findViewById(R.id.ivArrow);
            ivNext = (ImageView) itemView.findViewById(R.id.ivNext);
            tvNext = (TextView) itemView.findViewById(R.id.tvNext);
            view = itemView.findViewById(R.id.view);
        }
    }
}
