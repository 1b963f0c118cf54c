/*
 * Binds a group title row that expands or collapses its member rows by editing the adapter's
 * shared data list directly. bindData keeps the bound bean in a field, so the click handler
 * toggles that same bean. The bean's show flag also drives the title's selected state.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOhPerformanceSplitInfoContentBean;
import com.cyleto.erp.bean.ViewOhPerformanceSplitInfoTitleBean;

/**
 * 分成信息明细标题
 */

public class OhPerformanceSplitInfoTitleWrapper extends BaseRecyclerViewWrapper<ViewOhPerformanceSplitInfoTitleBean> {
    @BindView(R.id.view) View view;
    @BindView(R.id.tvTitle) TextView tvTitle;

    /**
     * This is set on each bindData, and onClick reads it, so the row must be bound before it is
     * clicked.
     */
    private ViewOhPerformanceSplitInfoTitleBean item;

    public OhPerformanceSplitInfoTitleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhPerformanceSplitInfoTitleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_performance_split_info_title;
    }

    @Override public void bindData(int position) {
        item = getItem(position);

        tvTitle.setSelected(item.isShow());
        tvTitle.setText(item.getRoleName());
    }

    @OnClick({
            R.id.tvTitle
    })
    @Override public void onClick(View v) {
        switch(v.getId()){
            case R.id.tvTitle:
                item.setShow(!item.isShow());
                if(item.isShow()){
                    // Existing copies are removed first, so a repeated expand cannot insert the
                    // content beans twice.
                    for(ViewOhPerformanceSplitInfoContentBean contentBean : item.getContentBeans()){
                        adapter.getData().remove(contentBean);
                    }
                    // The title's index is looked up after the removal, so inserting at i + 1
                    // places the members directly under it.
                    int i = adapter.getData().indexOf(item);
                    adapter.getData().addAll(i + 1, item.getContentBeans());
                }else{
                    for(ViewOhPerformanceSplitInfoContentBean contentBean : item.getContentBeans()){
                        adapter.getData().remove(contentBean);
                    }
                }
                // A full refresh is used because rows were inserted or removed at positions that
                // depend on the group.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
