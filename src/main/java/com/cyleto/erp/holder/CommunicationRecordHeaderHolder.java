/*
 * Header that shows a department. It starts with the office id and name stored for the user
 * returned by SpHelper.getUser. The current Node lives in tvDept's tag, so a later setData changes
 * what a tap on tvDept passes to the communication-record user list.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.base.tree.Node;

public class CommunicationRecordHeaderHolder extends BaseHolder {
    @BindView(R.id.tvDept)
    TextView tvDept;

    public CommunicationRecordHeaderHolder(Context context) {
        super(context);
    }

    public CommunicationRecordHeaderHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_communication_record_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        Node node = new Node();
        // Missing stored values fall back to empty strings, so the default node may have an empty
        // id and name.
        node.setId(SpUtil.getProperty(SpHelper.getUser(), "officeId", ""));
        node.setName(SpUtil.getProperty(SpHelper.getUser(), "officeName", ""));
        tvDept.setTag(node);
        tvDept.setText(SpUtil.getProperty(SpHelper.getUser(), "officeName", ""));
        tvDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at click time rather than captured here, so the tap uses
                // whatever node the latest setData stored.
                UIHelper.showCommunicationRecordUserList(_activity, (Node) tvDept.getTag());
            }
        });
    }

    public void setData(Node node) {
        // A null node is ignored, which keeps the previous department text and tag.
        if (node != null) {
            tvDept.setTag(node);
            tvDept.setText(node.getName());
        }
    }
}
