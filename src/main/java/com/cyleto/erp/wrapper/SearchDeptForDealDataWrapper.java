/*
 * Renders one department row in a list and, when the row is tapped, sends that row's bean through
 * SelectDeptForDealDataEvent and then closes the hosting activity. The event also carries a tag
 * taken from the launching intent. bindData stores the bound item in a field. The click listener
 * is installed once in onLayoutAfter and reads that field when the tap happens, so a recycled view
 * always sends the row it currently shows.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSearchDeptForDealDataBean;
import com.cyleto.erp.bean.ViewSearchDeptForDealDataBundleBean;
import com.cyleto.erp.event.SelectDeptForDealDataEvent;

/**
 * 成交数据   选择部门
 */
public class SearchDeptForDealDataWrapper extends BaseRecyclerViewWrapper<ResultSearchDeptForDealDataBean.DataBean> {

    @BindView(R.id.tvDeptName)
    TextView tvDeptName;//部门名称

    /**
     * Overwritten on each bindData call and read by the click listener, so it tracks the row this
     * view is showing now.
     */
    private ResultSearchDeptForDealDataBean.DataBean item;

    public SearchDeptForDealDataWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SearchDeptForDealDataWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    protected int onItemLayoutId() {
        return R.layout.item_search_dept_for_deal_data;
    }

    protected void onLayoutAfter() {
        super.onLayoutAfter();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast has no null check, so the launching intent must carry a
                // ViewSearchDeptForDealDataBundleBean under "serializableExtra" before getTagFrom
                // is called on it.
                ViewSearchDeptForDealDataBundleBean bundleBean = (ViewSearchDeptForDealDataBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
                SelectDeptForDealDataEvent.getInstance().send(item, bundleBean.getTagFrom());
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // With a company name present, the label is the name followed by the company in full-width
        // parentheses, e.g. name "Sales" and company "North" give "Sales（North）"; without one,
        // only the raw name is shown.
        if (!TextUtils.isEmpty(item.getCompanyName())) {
            tvDeptName.setText(StrOperateUtils.handleEmptyData(item.getName(), "").concat("（").concat(item.getCompanyName()).concat("）"));
        } else {
            tvDeptName.setText(item.getName());
        }
    }
}
