/*
 * Shows one person row with a name and company, and handles taps in single-select or multi-select
 * mode as set by a ViewSearchUserBundleBean from the launching intent. In single-select mode the
 * tapped person is posted through SearchUserEvent and the activity finishes. In multi-select mode
 * the person is toggled in the adapter's shared check list, within an optional size limit, and the
 * list is redrawn. A special unselect bean shows a placeholder label, and in multi-select it
 * replaces the whole selection and is sent at once.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSearchUserBean;
import com.cyleto.erp.bean.SearchUserEvent;
import com.cyleto.erp.bean.ViewSearchUserBundleBean;

/**
 * 选择人员   人员名称子item
 */
public class SearchUserWrapper extends BaseRecyclerViewWrapper<ResultSearchUserBean.DataBean> {

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    @BindView(R.id.tvCompany)
    TextView tvCompany;

    private ResultSearchUserBean.DataBean item;

    public SearchUserWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SearchUserWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    protected int onItemLayoutId() {
        return R.layout.item_search_user;
    }

    protected void onLayoutAfter() {
        super.onLayoutAfter();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSearchUserBundleBean bundleBean = (ViewSearchUserBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");

                // When the extra is missing, a newly constructed bean is used, so the mode and tag
                // come from that bean's defaults.
                if (bundleBean == null) {
                    bundleBean = new ViewSearchUserBundleBean();
                }

                if (bundleBean.isHasMultiSelect()) {
                    // Choosing the unselect row clears all earlier picks, so it is sent alone.
                    if (item.isUnSelectBean()) {
                        adapter.getCheckData().clear();
                        adapter.getCheckData().add(item);
                        SearchUserEvent.getInstance().send(adapter.getCheckData(), bundleBean.getFromTag());
                        _activity.finish();
                    } else {
                        if (adapter.getCheckData().contains(item)) {
                            adapter.getCheckData().remove(item);
                        } else {
                            // A limit of 0 means unlimited; e.g. with a limit of 3 and three
                            // people already checked, a fourth tap only shows a toast and returns
                            // before adding or redrawing.
                            int selectSize = bundleBean.getMultiSelectSize();
                            if (selectSize != 0 && adapter.getCheckData().size() == selectSize) {//限制了数量  并且数量已经达到此限制了
                                ToastUtil.showToast("最多选择".concat(String.valueOf(selectSize)).concat("个人"));
                                return;
                            }
                            adapter.getCheckData().add(item);
                        }
                        // Redraws every row so that each bindData call refreshes its selected
                        // state.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    SearchUserEvent.getInstance().send(item, bundleBean.getFromTag());
                    _activity.finish();
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The placeholder row gets a fixed label and blank company text, and the reused view is
        // overwritten in both branches.
        if (item.isUnSelectBean()) {
            tvUserName.setText("暂不选择");
            tvCompany.setText("");
        } else {
            tvUserName.setText(item.getName());
            tvCompany.setText("(".concat(StrOperateUtils.handleEmptyData(item.getFullName(), "")).concat(")"));
        }

        // Both texts are highlighted from check-list membership, which is recomputed on every
        // bind.
        tvUserName.setSelected(adapter.getCheckData().contains(item));
        tvCompany.setSelected(adapter.getCheckData().contains(item));
    }

}
