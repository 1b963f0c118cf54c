/*
 * Shows a department tree with a check image on each row and keeps the selection in the base
 * adapter's checkNodes list. A tap on a check image toggles that node, then notifyDataSetChanged
 * rebinds every row so each image matches checkNodes. In multi-select mode, addNode and removeNode
 * walk the node's whole subtree. In single mode the list is cleared and then holds at most the
 * tapped node.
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

public class SearchDepartmentAdapter extends TreeRecyclerAdapter {

    /**
     * False by default, so selection is single until setHasMultiSelect(true) is called; the value
     * is read at tap time.
     */
    private boolean hasMultiSelect;

    public SearchDepartmentAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                   int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public SearchDepartmentAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // This view type is left to the base adapter; every other type gets the department row
        // layout at full width.
        if (viewType == 30000000) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            View view = View.inflate(mContext, R.layout.item_search_department, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MyHoder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, final int position) {
        MyHoder viewHolder = (MyHoder) holder;

        viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In single mode, a tap on the checked node empties the selection, and a tap on
                // another node replaces it. Example in multi mode: parent A has children B and C.
                // Tapping A checks A, B and C, then tapping B unchecks B and its subtree but
                // leaves A and C checked.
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
                notifyDataSetChanged();
            }
        });

        if (checkNodes.contains(node)) {
            viewHolder.ivCheck.setImageResource(R.drawable.img_check);
        } else {
            viewHolder.ivCheck.setImageResource(R.drawable.img_un_check);
        }

        // An icon of -1 means the node has no expand icon; INVISIBLE keeps the arrow's space so
        // that names stay aligned.
        if (node.getIcon() == -1) {
            viewHolder.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
            viewHolder.ivArrow.setImageResource(node.getIcon());
        }
        viewHolder.tvDepartmentName.setText(node.getName());
    }

    /**
     * Recursive, so every descendant is checked too; the contains test keeps a node from being
     * listed twice.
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
     * Mirrors addNode by unchecking the node and every descendant; the parent keeps its state.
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

    public void setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
    }
}
