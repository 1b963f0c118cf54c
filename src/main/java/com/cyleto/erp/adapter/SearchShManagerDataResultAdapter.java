/*
 * Shows a tree of search results whose nodes may carry a SearchShManagerDataResultBean.DataBean,
 * built on TreeRecyclerAdapter, which holds the visible nodes, mContext and expandOrCollapse. On
 * each row the circle toggles its node open or shut, and the arrow opens the review screen for the
 * node's bean. Rows reuse the same item layout as the other manager-data result adapter. Listeners
 * are replaced on every bind, so they act on the latest bound node and position.
 */
package com.cyleto.erp.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.TreeRecyclerAdapter;
import com.cyleto.erp.bean.SearchShManagerDataResultBean;

import java.util.List;

public class SearchShManagerDataResultAdapter extends TreeRecyclerAdapter {

    public SearchShManagerDataResultAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public SearchShManagerDataResultAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {
        // Holders the superclass created for view type 30000000 are not MyHolder, so they skip
        // this binding.
        if (holder instanceof MyHolder) {
            final MyHolder viewHolder = (MyHolder) holder;
            viewHolder.ivCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandOrCollapse(position);
                }
            });

            // Even tree levels get iconExpand and odd levels get iconNoExpand, whatever the node's
            // expanded state. For example, a level 3 node shows iconNoExpand.
            viewHolder.ivCircle.setImageResource(node.getLevel() % 2 == 0 ? node.iconExpand : node.iconNoExpand);


            if (node.bean != null) {
                SearchShManagerDataResultBean.DataBean bean = (SearchShManagerDataResultBean.DataBean)node.bean;
                // A bean that has a user bean hides the circle as INVISIBLE, keeping its layout
                // space. A node without a bean shows the circle.
                UIUtils.setVisibility(bean.isHasUserBean() ? View.INVISIBLE : View.VISIBLE, viewHolder.ivCircle);
            } else {
                UIUtils.setVisibility(View.VISIBLE, viewHolder.ivCircle);
            }

            viewHolder.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (node.bean != null) {
                        SearchShManagerDataResultBean.DataBean bean = (SearchShManagerDataResultBean.DataBean) node.bean;
                        // The node's display name becomes the review screen title for every bean.
                        // A node without a bean does nothing, and mContext must be an Activity for
                        // the cast to succeed.
                        UIHelper.showReviewShManagerData((Activity) mContext, node.getName(), bean, false, "");
                    }
                }
            });

            viewHolder.tvName.setText(node.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only this view type goes to the superclass; all others get a MyHolder built from the
        // result row layout.
        if (viewType == 30000000) {
            holder = super.onCreateViewHolder(parent, viewType);
        }else {
            View view = View.inflate(mContext, R.layout.item_search_oh_manager_data_result, null);
            // View.inflate with a null parent leaves no layout params, so match-parent width and
            // wrap-content height are applied here.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new MyHolder(view);
        }
        return holder;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivCircle;
        public ImageView ivArrow;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            ivCircle = (ImageView) itemView.findViewById(R.id.ivCircle);
            ivArrow = (ImageView) itemView.findViewById(R.id.ivArrow);
        }
    }
}
