/*
 * Renders one entry of a two-row detail list by labelling it as request data or as the result and
 * passing that entry's JSON string to a JsonRecyclerView for display.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.json.library.JsonRecyclerView;

public class RequestApiDetailWrapper extends BaseRecyclerViewWrapper<String> {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recyclerView)
    JsonRecyclerView recyclerView;

    public RequestApiDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public RequestApiDetailWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_request_api_detail;
    }

    @Override
    public void bindData(int position) {
        String title;
        // Only position 0 gets the request label ("请求数据："). Position 1 and any later position
        // share the result label.
        if (position == 0) {
            title = "请求数据：";
        } else {
            title = "请求结果：";
        }
        tv.setText(title);
        recyclerView.bindJson(getItem(position));
    }
}
