/*
 * Shows a Node tree in a RecyclerView. The constructor and notifyDataChanged rebuild mAllNodes
 * from datas through TreeHelper, and mNodes holds the visible subset. A click on a row toggles its
 * node when it has children, recomputes mNodes from mAllNodes, refreshes the whole list and then
 * calls the optional listener. Subclasses bind each node's row; the base onCreateViewHolder
 * inflates the empty-data layout, which is shown when hasEmptyView is set and no node is visible.
 */
package com.cyleto.erp.base.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表的Adapter：点击有子节点的条目展开或收起，子类绑定每个节点的界面
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 没有数据时显示的空布局的类型，子类创建ViewHolder时把这个类型交给父类
     */
    protected static final int ITEM_TYPE_EMPTY = 30000000;
    protected Context mContext;
    protected RecyclerView mTree;
    /**
     * 全部数据
     */
    protected List<Node> datas;
    /**
     * 排好序的全部节点
     */
    protected List<Node> mAllNodes;
    /**
     * 要显示的节点
     */
    protected List<Node> mNodes;
    protected List<Node> checkNodes = new ArrayList<>();
    protected int defaultExpandLevel;
    protected int iconExpand = -1;
    protected int iconNoExpand = -1;
    private boolean hasEmptyView;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        this.mContext = context;
        // A null list is replaced by a new empty one. A non-null list is kept by reference, so
        // edits to it followed by notifyDataChanged are picked up.
        this.datas = datas == null ? new ArrayList<Node>() : datas;
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        buildNodes();
    }

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    private void buildNodes() {
        for (Node node : datas) {
            // getSortedNodes only adds links, so without this clear a rebuild would keep children
            // from the previous build. The icons are copied to every node so that getIcon returns
            // the adapter's pair.
            node.getChildren().clear();
            node.iconExpand = iconExpand;
            node.iconNoExpand = iconNoExpand;
        }
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
    }

    /**
     * datas改变后重新建树并刷新
     */
    public void notifyDataChanged() {
        buildNodes();
        notifyDataSetChanged();
    }

    /**
     * 用传入的节点替换全部数据
     */
    public void addDataAll(List<Node> nodes) {
        // The copy is taken first because nodes may be datas itself; clearing datas would then
        // empty the source before addAll.
        List<Node> copy = new ArrayList<>(nodes);
        datas.clear();
        datas.addAll(copy);
        notifyDataChanged();
    }

    public List<Node> getCheckNodes() {
        return checkNodes;
    }

    public void setHasEmptyView(boolean hasEmptyView) {
        this.hasEmptyView = hasEmptyView;
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: with no visible node and hasEmptyView set, there is 1 row of type
        // ITEM_TYPE_EMPTY; with hasEmptyView unset, there are 0 rows. setHasEmptyView sends no
        // notice by itself.
        return mNodes.isEmpty() && hasEmptyView ? 1 : mNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In every other case the base implementation returns 0 for each row.
        return mNodes.isEmpty() && hasEmptyView ? ITEM_TYPE_EMPTY : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The empty row has no node to bind or click.
        if (getItemViewType(position) == ITEM_TYPE_EMPTY) return;
        final Node node = mNodes.get(position);
        setPadding(holder, node, position);
        // The listener captures the node and position at bind time. Every toggle calls
        // notifyDataSetChanged, so rows are rebound with fresh values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandOrCollapse(node);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, position);
                }
            }
        });
        onBindViewHolder(node, holder, position);
    }

    /**
     * 按层级缩进
     */
    protected void setPadding(RecyclerView.ViewHolder holder, Node node, int position) {
        // Padding is in raw pixels, not dp; a level-2 node gets 60 px on the left.
        holder.itemView.setPadding(node.getLevel() * 30, 3, 3, 3);
    }

    /**
     * 展开或收起当前显示的第position个节点
     */
    public void expandOrCollapse(int position) {
        // Out-of-range positions are ignored, including any position while only the empty row is
        // shown.
        if (position >= 0 && position < mNodes.size()) {
            expandOrCollapse(mNodes.get(position));
        }
    }

    private void expandOrCollapse(Node node) {
        if (!node.isLeaf()) {
            // Collapsing also collapses every descendant, through Node.setExpand.
            node.setExpand(!node.isExpand());
            // Refiltering the full sorted list, instead of patching mNodes, also applies any
            // active search key.
            mNodes = TreeHelper.filterVisibleNode(mAllNodes);
            notifyDataSetChanged();
        }
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);
}
