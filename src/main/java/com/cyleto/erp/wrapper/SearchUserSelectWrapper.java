/*
 * Shows one selected person's name with a remove icon. Tapping the icon deletes that person from
 * the adapter's data list and redraws the whole list.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSearchUserBean;

/**
 * 多选人员   搜索框
 */
public class SearchUserSelectWrapper extends BaseRecyclerViewWrapper<ResultSearchUserBean.DataBean> {

    @BindView(R.id.ivRemove)
    ImageView ivRemove;//移除

    @BindView(R.id.tv)
    TextView tv;//人员名称

    private ResultSearchUserBean.DataBean item;

    public SearchUserSelectWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SearchUserSelectWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    protected int onItemLayoutId() {
        return R.layout.item_search_user_select;
    }

    @OnClick({R.id.ivRemove})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRemove:
                // Removes by object rather than position, so later rows shift up, and
                // notifyDataSetChanged rebinds every row.
                adapter.getData().remove(item);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Uses the root's own layout params when it has them; otherwise it falls back to
        // wrap-content width and a height of 60 dp converted to pixels.
        return root.getLayoutParams() == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TDevice.dpToPixel(60)) : root.getLayoutParams();
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tv.setText(item.getName());
    }

}
