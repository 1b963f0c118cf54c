/*
 * Shows a tree of departments and users with check images and holds the selection in the base
 * adapter's checkNodes. Type "1" nodes always show a check image; other nodes show one only after
 * setHasSelectDept(true). A tap on a check image toggles the node, following its subtree only
 * while defaultSelectSubNode is true, then rebinds all rows. A tap on a visible arrow expands or
 * collapses that position. setPadding indents rows by level and adds a gap above top-level type
 * "0" rows.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.TreeRecyclerAdapter;

import java.util.List;

public class SearchDepartmentUserAdapter extends TreeRecyclerAdapter {

    /**
     * False by default, meaning single selection: a tap clears the list and leaves at most the
     * tapped node checked.
     */
    private boolean hasMultiSelect;
    /**
     * True by default; when false, addNode and removeNode touch only the tapped node itself.
     */
    private boolean defaultSelectSubNode = true;
    /**
     * 10dp in pixels, computed the first time it is needed; 0 means it has not been computed yet.
     */
    private int dp10;
    private boolean hasSelectDept;

    public SearchDepartmentUserAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    public SearchDepartmentUserAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                       int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 30000000) {
            holder = super.onCreateViewHolder(parent, viewType);
        } else {
            View view = View.inflate(mContext, R.layout.item_search_department_user, null);
            // Margin params let setPadding set top margins on these rows.
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
            holder = new MyHoder(view);
        }
        return holder;
    }

    /**
     * 设置间距
     */
    @Override
    protected void setPadding(RecyclerView.ViewHolder holder, Node node, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if(layoutParams instanceof RecyclerView.MarginLayoutParams) {
            if (position != 0) {
                // Only a level-0 type "0" row after the first row gets a 10dp top gap. Such a row
                // at position 4 gets the gap, but at position 0 it does not. Every other row's
                // margin is reset to 0 because rows are reused.
                if (node.getLevel() == 0 && "0".equals(node.getType())) {
                    if (dp10 == 0) {
                        dp10 = TDevice.dpToPixel(10);
                    }
                    ((RecyclerView.MarginLayoutParams) layoutParams).setMargins(0, dp10, 0, 0);
                } else {
                    ((RecyclerView.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                }
            } else {
                ((RecyclerView.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
            }
            // Left padding grows by 30px per level, so a level-2 node starts 60px in.
            holder.itemView.setPadding(node.getLevel() * 30, 3, 3, 3);
        }else{
            holder.itemView.setPadding(node.getLevel() * 30, 3, 3, 3);
        }
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {
        final MyHoder viewHolder = (MyHoder) holder;
        // The check image shows when the node is type "1" or hasSelectDept is set; the tap
        // listener and check image are set only in that case.
        if (!"1".equals(node.getType()) && !hasSelectDept) {
            viewHolder.ivCheck.setVisibility(View.GONE);
        } else {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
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
                viewHolder.ivCheck.setImageResource(R.drawable.img_circle_check_green);
            } else {
                viewHolder.ivCheck.setImageResource(R.drawable.img_circle_uncheck_green);
            }
        }

        if (node.getIcon() == -1) {
            viewHolder.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
            viewHolder.ivArrow.setImageResource(node.getIcon());
        }

        // Names of type "0" nodes get one fixed color, and all other types get another.
        if ("0".equals(node.getType())) {
            viewHolder.tvDepartmentName.setTextColor(0xFF3093FE);
        } else {
            viewHolder.tvDepartmentName.setTextColor(0xFF444444);
        }

        viewHolder.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows that show an expand icon toggle; position is the position this row was
                // bound at.
                if(viewHolder.ivArrow.getVisibility() == View.VISIBLE) {
                    expandOrCollapse(position);
                }
            }
        });

        // For a type "1" node whose bean is a non-empty String, the bean follows the name in
        // parentheses; for example, name N and bean B give "N(B)".
        if (node.bean instanceof String && !TextUtils.isEmpty((String) node.bean) && "1".equals(node.getType())) {
            viewHolder.tvDepartmentName.setText(node.getName().concat("(").concat((String) node.bean).concat(")"));
        } else {
            viewHolder.tvDepartmentName.setText(node.getName());
        }
    }

    /**
     * Checks the node, and with defaultSelectSubNode every descendant too; the contains test
     * avoids duplicates.
     */
    private void addNode(Node node) {
        if (!checkNodes.contains(node)) {
            checkNodes.add(node);
        }

        if (defaultSelectSubNode && node.getChildren() != null && node.getChildren().size() > 0) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                addNode(node.getChildren().get(i));
            }
        }
    }

    /**
     * Unchecks the node, and with defaultSelectSubNode every descendant too; ancestors keep their
     * state.
     */
    private void removeNode(Node node) {
        if (checkNodes.contains(node)) {
            checkNodes.remove(node);
        }

        if (defaultSelectSubNode && node.getChildren() != null && node.getChildren().size() > 0) {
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

    public void setDefaultSelectSubNode(boolean defaultSelectSubNode) {
        this.defaultSelectSubNode = defaultSelectSubNode;
    }

    /**
     * Lets nodes that are not type "1" show a check image; the flag is read at bind time, so rows
     * change only after the next rebind.
     */
    public void setHasSelectDept(boolean hasSelectDept) {
        this.hasSelectDept = hasSelectDept;
    }
}
