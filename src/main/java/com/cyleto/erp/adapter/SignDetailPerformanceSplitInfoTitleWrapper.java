/*
 * Binds a collapsible title row in a performance split list, where each title owns a list of
 * content beans shown as rows right below it. Tapping the title flips its isShow flag and edits
 * the adapter's shared data list in place, inserting or removing those content rows. It then
 * refreshes the whole list. bindData must run before a click, because onClick uses the item that
 * bindData stores.
 */
package com.cyleto.erp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoContentBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoTitleBean;

public class SignDetailPerformanceSplitInfoTitleWrapper extends BaseRecyclerViewWrapper<ViewPerformanceSplitInfoTitleBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;

    /**
     * The bean from the latest bindData. onClick flips its flag and looks up its position in the
     * adapter data.
     */
    private ViewPerformanceSplitInfoTitleBean item;

    public SignDetailPerformanceSplitInfoTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SignDetailPerformanceSplitInfoTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sign_detail_performance_split_info_title;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The title's selected state mirrors isShow.
        tvTitle.setSelected(item.getIsShow());
        tvTitle.setText(item.getRoleName());
    }

    @OnClick({R.id.tvTitle})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitle:
                item.setIsShow(!item.getIsShow());

                if (item.getIsShow()) {
                    // Content rows are removed before being inserted, so repeated expands cannot
                    // leave duplicates, and they then go straight after the title. For example,
                    // data [T, X] with contents [c1, c2] becomes [T, c1, c2, X].
                    for (ViewPerformanceSplitInfoContentBean contentBean : item.getContentBeans()) {
                        adapter.getData().remove(contentBean);
                    }
                    int i = adapter.getData().indexOf(item);
                    adapter.getData().addAll(i + 1, item.getContentBeans());
                } else {
                    // Collapsing removes each content bean by equality, so only this title's rows
                    // disappear.
                    for (ViewPerformanceSplitInfoContentBean contentBean : item.getContentBeans()) {
                        adapter.getData().remove(contentBean);
                    }
                }

                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
