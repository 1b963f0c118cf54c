/*
 * Shows one node of a search result list and opens the user list for that node on tap. The name is
 * passed through UIUtils.handleSearchKey together with the search key that the adapter holds as
 * its extra data. A node with an empty id hides its name but keeps its space in the list.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.tree.Node;

public class CommunicationRecordSearchWrapper extends BaseRecyclerViewWrapper<Node> {
    @BindView(R.id.tvName)
    TextView tvName;

    public CommunicationRecordSearchWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommunicationRecordSearchWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_communication_record_search;
    }

    @Override
    public void bindData(int position) {
        final Node item = getItem(position);
        // The id is cast to String here. An empty or null id hides the name with INVISIBLE, so the
        // row keeps its height.
        if (TextUtils.isEmpty((String) item.getId())) {
            UIUtils.setVisibility(View.INVISIBLE, tvName);
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvName);
            String searchKey = (String) adapter.getOtherData();
            tvName.setText(UIUtils.handleSearchKey(item.getName(), searchKey));
            // A new listener is set on every visible bind, so a recycled row opens the node it
            // currently shows.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showCommunicationRecordUserList(_activity, item);
                }
            });
        }
    }
}
