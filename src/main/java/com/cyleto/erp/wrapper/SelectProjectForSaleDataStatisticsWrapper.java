/*
 * Renders one project row for the sales statistics picker. It also covers a placeholder row whose
 * unSelect flag makes it read "暂不选择" (no selection for now) with the company hidden. Tapping any
 * row, the placeholder included, sends the bound item and the activity's "tag" intent string
 * through SelectProjectForSaleDataStatisticsEvent and finishes the activity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultSelectProjectForSaleDataStatisticsListBean;
import com.cyleto.erp.event.SelectProjectForSaleDataStatisticsEvent;

public class SelectProjectForSaleDataStatisticsWrapper extends BaseRecyclerViewWrapper<ResultSelectProjectForSaleDataStatisticsListBean.ListBean> {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    public SelectProjectForSaleDataStatisticsWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectProjectForSaleDataStatisticsWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_project_for_sale_data_statistics;
    }

    /**
     * Stored by bindData for the click listener that onLayoutAfter sets once.
     */
    private ResultSelectProjectForSaleDataStatisticsListBean.ListBean item;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectProjectForSaleDataStatisticsEvent.getInstance().send(item, _activity.getIntentStr("tag"));
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The placeholder branch only hides the company view and sets no company text. Recycled
        // rows get that text refilled in the other branch.
        if (item.getUnSelectBean()) {
            tvName.setText("暂不选择");
            UIUtils.setVisibility(View.GONE, tvCompany);
        } else {
            tvName.setText(item.getShowName());
            // A missing company shows an empty string instead of leaving the previous row's text.
            tvCompany.setText(null == item.getCompany() ? "" : item.getCompany().getName());
            // The company line is visible only with the mobile:orgChild:query permission, although
            // its text is set either way.
            if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                UIUtils.setVisibility(View.VISIBLE, tvCompany);
            } else {
                UIUtils.setVisibility(View.GONE, tvCompany);
            }
        }
    }
}
