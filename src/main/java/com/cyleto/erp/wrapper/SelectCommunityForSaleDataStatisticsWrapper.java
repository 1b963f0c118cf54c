/*
 * Displays one estate row for a sales statistics picker. The owning company is shown only to users
 * who hold the "mobile:orgChild:query" permission. A placeholder item shows a no-selection label
 * and hides the company. Tapping posts the bound item, with the intent's "tag" string, through
 * SelectCommunityForSaleDataStatisticsEvent and finishes the activity.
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
import com.cyleto.erp.bean.ResultSelectCommunityForSaleDataStatisticsListBean;
import com.cyleto.erp.event.SelectCommunityForSaleDataStatisticsEvent;

/**
 * 销售数据统计   选择小区
 */
public class SelectCommunityForSaleDataStatisticsWrapper extends BaseRecyclerViewWrapper<ResultSelectCommunityForSaleDataStatisticsListBean.ListBean> {

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvCompany)
    TextView tvCompany;

    /**
     * Set in bindData and read by the click listener that onLayoutAfter installs once.
     */
    private ResultSelectCommunityForSaleDataStatisticsListBean.ListBean item;

    public SelectCommunityForSaleDataStatisticsWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SelectCommunityForSaleDataStatisticsWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    protected int onItemLayoutId() {
        return R.layout.item_select_community_for_sale_data_statistics;
    }

    protected void onLayoutAfter() {
        super.onLayoutAfter();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCommunityForSaleDataStatisticsEvent.getInstance().send(item, _activity.getIntentStr("tag"));
                _activity.finish();
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The placeholder hides tvCompany; because views are reused, the other branch sets the
        // visibility again in both of its paths.
        if (item.getUnSelectBean()) {
            tvName.setText("暂不选择");
            UIUtils.setVisibility(View.GONE, tvCompany);
        } else {
            tvName.setText(item.getEstateName());
            // A null company gives empty text instead of a dereference.
            tvCompany.setText(item.getCompany() == null ? "" : item.getCompany().getName());
            // The permission is checked again on every bind, so a row follows the current
            // permission state when it is rebound.
            if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {//查看子公司权限
                UIUtils.setVisibility(View.VISIBLE, tvCompany);
            } else {//没有查看子公司权限  不显示子公司信息
                UIUtils.setVisibility(View.GONE, tvCompany);
            }
        }
    }
}
