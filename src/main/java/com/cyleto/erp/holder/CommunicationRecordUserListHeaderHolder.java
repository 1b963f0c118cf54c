/*
 * Shows the path from the tree root down to a given Node as one breadcrumb line, highlighting the
 * last segment and scrolling it into view. bindData collects the names through the recursive
 * addName, joins them with " > ", and colours the tail.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.base.tree.Node;

import java.util.ArrayList;
import java.util.List;

public class CommunicationRecordUserListHeaderHolder extends BaseHolder {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;

    public CommunicationRecordUserListHeaderHolder(Context context) {
        super(context);
    }

    public CommunicationRecordUserListHeaderHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_communication_record_user_list_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void bindData(Node node) {
        List<String> nameList = new ArrayList<>();
        addName(nameList, node);
        StringBuilder sb = new StringBuilder();
        for (String s : nameList) {
            if (sb.length() > 0) {
                sb.append(" > ");
            }
            sb.append(s);
        }
        // The span starts at the text length minus the node name's length. For root "A" and node
        // "Sales", the text is "A > Sales" (9 chars), so the span covers 4 to 9. The other
        // argument is the colour value, passed through unchanged.
        String text = sb.toString();
        // Highlight the last path segment (the current node's name)
        tv.setText(UIUtils.getSpannableString(text,
                -14338233,
                text.length() - StrOperateUtils.handleEmptyData(node.getName(), "").length(),
                text.length()));
        EmsApp.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Scrolling fully right keeps the highlighted last segment visible when the path
                // is wider than the scroll view.
                hScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
    }

    private void addName(List<String> nameList, Node childNode) {
        // Inserting at index 0 while walking up through the parents leaves the list ordered root
        // first; the recursion depth equals the node's depth in the tree.
        nameList.add(0, childNode.getName());
        if (childNode.getParent() != null) {
            addName(nameList, childNode.getParent());
        }
    }
}
