/*
 * Shows a department tree whose rows carry a check mark. The user can pick one department, or,
 * with multi-select on, a department together with its whole subtree. Selection lives in the
 * inherited checkNodes collection, which both the click handler and the bind step read. A tap
 * changes checkNodes and then redraws every row to show the new marks. hasMultiSelect starts
 * false, so single selection applies until setHasMultiSelect(true) is called.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.TreeRecyclerAdapter;

import java.util.List;

public class SearchShManagerDeptAdapter extends TreeRecyclerAdapter {

    /**
     * Chooses, in the check click handler, between single selection and multi-selection that
     * cascades to descendants.
     */
    private boolean hasMultiSelect;

    public SearchShManagerDeptAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public SearchShManagerDeptAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_search_sh_manager_dept, null);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyHoder(view);
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds nothing but MyHoder, so every holder passed here is one and
        // this cast holds.
        final MyHoder viewHolder = (MyHoder) holder;
        viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single mode, tapping the checked node clears all marks, and tapping another
                // node replaces the marks with that node alone, leaving its children unmarked. In
                // multi mode, checking or unchecking cascades to every descendant: checking a node
                // with two leaf children adds three nodes.
                if (checkNodes.contains(node)) {
                    if (hasMultiSelect) {
                        removeNode(node);
                    } else {
                        checkNodes.clear();
                    }
                } else {
                    if (hasMultiSelect) {
                        addNode(node);
                    } else {
                        checkNodes.clear();
                        checkNodes.add(node);
                    }
                }

                // A full refresh is needed because a cascade or a clear can change rows other than
                // the tapped one.
                notifyDataSetChanged();
            }
        });

        if (checkNodes.contains(node)) {
            viewHolder.ivCheck.setImageResource(R.drawable.img_check);
        } else {
            viewHolder.ivCheck.setImageResource(R.drawable.img_un_check);
        }

        // An icon of -1 means the node has nothing to show, so the arrow turns INVISIBLE and keeps
        // its space. Otherwise that icon resource is drawn.
        if (node.getIcon() == -1) {
            viewHolder.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
            viewHolder.ivArrow.setImageResource(node.getIcon());
        }

        viewHolder.tvDepartmentName.setText(node.getName());
    }

    /**
     * Adds the node and then, depth first, every descendant. The contains check stops a node that
     * was already checked from being added twice.
     */
    private void addNode(Node node) {
        if (!checkNodes.contains(node)) {
            checkNodes.add(node);
        }

        if (node.getChildren() != null && node.getChildren().size() > 0) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                addNode(node.getChildren().get(i));
            }
        }
    }

    /**
     * Removes the node and then every descendant, depth first. Nodes that were not checked are
     * skipped, and a node with null or no children ends the recursion.
     */
    private void removeNode(Node node) {
        if (checkNodes.contains(node)) {
            checkNodes.remove(node);
        }

        if (node.getChildren() != null && node.getChildren().size() > 0) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                removeNode(node.getChildren().get(i));
            }
        }
    }

    public void setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
    }

    public boolean isHasMultiSelect() {
        return hasMultiSelect;
    }

    class MyHoder extends RecyclerView.ViewHolder {
        public TextView tvDepartmentName;
        public ImageView ivCheck;
        public ImageView ivArrow;

        public MyHoder(View itemView) {
            super(itemView);

            tvDepartmentName = (TextView) itemView.findViewById(R.id.tvDepartmentName);
            ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
            ivArrow = (ImageView) itemView.findViewById(R.id.ivArrow);
        }
    }
}
