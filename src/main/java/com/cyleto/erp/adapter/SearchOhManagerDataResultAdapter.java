/*
 * Binds a tree list of search-result rows in which each Node may carry a DataBean.
 * TreeRecyclerAdapter supplies the visible nodes, expandOrCollapse and mContext; this subclass
 * builds rows for its own view types and fills them. Tapping the circle expands or collapses the
 * row's node, and tapping the arrow opens the review screen through UIHelper for the row's bean.
 * Both listeners are set again on every bind, so each acts on the node and position from the
 * latest bind.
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
import com.cyleto.erp.bean.SearchOhManagerDataResultBean;

import java.util.List;

public class SearchOhManagerDataResultAdapter extends TreeRecyclerAdapter {

    public SearchOhManagerDataResultAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public SearchOhManagerDataResultAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {
        // Holders that the superclass built for view type 30000000 in onCreateViewHolder are not
        // MyHolder, so they are left as the superclass made them.
        if (holder instanceof MyHolder) {
            final MyHolder viewHolder = (MyHolder) holder;
            viewHolder.ivCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandOrCollapse(position);
                }
            });

            // The icon follows the node's depth, not its expanded state: a node at level 0 or 2
            // shows iconExpand, and one at level 1 or 3 shows iconNoExpand.
            viewHolder.ivCircle.setImageResource(node.getLevel() % 2 == 0 ? node.iconExpand : node.iconNoExpand);


            if (node.bean != null) {
                SearchOhManagerDataResultBean.DataBean bean = (SearchOhManagerDataResultBean.DataBean)node.bean;
                // Rows whose bean has a user bean hide the circle with INVISIBLE, which still
                // reserves its layout space. Rows without a bean always show the circle.
                UIUtils.setVisibility(bean.isHasUserBean() ? View.INVISIBLE : View.VISIBLE, viewHolder.ivCircle);
            } else {
                UIUtils.setVisibility(View.VISIBLE, viewHolder.ivCircle);
            }

            viewHolder.ivArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (node.bean != null) {
                        SearchOhManagerDataResultBean.DataBean bean = (SearchOhManagerDataResultBean.DataBean) node.bean;

                        // Office rows pass the office name as the review title and user rows pass
                        // the user name. mContext must be an Activity or the cast throws
                        // ClassCastException, and nodes without a bean ignore the tap.
                        if (!bean.isHasUserBean()) {
                            UIHelper.showReviewOhManagerData((Activity) mContext, bean.getOfficeName(), bean, false, "");
                        } else {
                            UIHelper.showReviewOhManagerData((Activity) mContext, bean.getUserName(), bean, false, "");
                        }
                    }
                }
            });

            viewHolder.tvName.setText(node.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only view type 30000000 goes to the superclass; every other type inflates the result row
        // layout into a MyHolder.
        if (viewType == 30000000) {
            holder = super.onCreateViewHolder(parent, viewType);
        }else {
            View view = View.inflate(mContext, R.layout.item_search_oh_manager_data_result, null);
            // Inflating with a null parent leaves the view without layout params, so full width
            // and wrap-content height are set here.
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
