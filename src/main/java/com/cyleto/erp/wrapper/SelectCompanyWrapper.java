/*
 * Binds one row of a company picker and shows either the company name or a fixed label for the
 * placeholder entry. A tap publishes the row together with a form tag read from the starting
 * intent, then closes the activity. Because the placeholder row is published the same way as a
 * real company, the user can pick "no company" as a choice.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSelectCompanyBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.event.SelectCompanyEvent;

public class SelectCompanyWrapper extends BaseRecyclerViewWrapper<ResultSelectCompanyBean.ListBean> {

    @BindView(R.id.tvName)
    TextView tvName;

    public SelectCompanyWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectCompanyWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_company;
    }

    @Override
    public void bindData(int position) {
        final ResultSelectCompanyBean.ListBean item = getItem(position);

        // getUnSelectBean() marks the placeholder entry. Its name is not shown; the fixed text is
        // shown instead.
        if (item.getUnSelectBean()) {
            tvName.setText("暂不选择");
        } else {
            tvName.setText(item.getName());
        }

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSelectCompanyBundleBean bundleBean = (ViewSelectCompanyBundleBean) _activity.getIntent().
                        getSerializableExtra("serializableExtra");

                // When the intent has no ViewSelectCompanyBundleBean under "serializableExtra", ""
                // is sent as the form tag instead of dereferencing null.
                SelectCompanyEvent.getInstance().send(item, bundleBean == null ? "" : bundleBean.getFormTag());

                _activity.finish();
            }
        });
    }
}
