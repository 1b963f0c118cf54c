/*
 * Binds a viewing record to a row with product name, coloured status, viewer and viewing time. A
 * divider appears under every row except the last.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShowLookListPkbBean;
import com.cyleto.erp.view.CustomTextView;

public class CustomerDetailOhShowLookWrapper extends BaseRecyclerViewWrapper<ResultShowLookListPkbBean.ReportAndHouseLookListBean> {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvUser)
    CustomTextView tvUser;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.line)
    View line;

    public CustomerDetailOhShowLookWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CustomerDetailOhShowLookWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_detail_oh_show_look;
    }

    @Override
    public void bindData(int position) {
        //分割线
        if (adapter.getData().size() > position + 1) {
            UIUtils.setVisibility(View.VISIBLE, line);
        } else {
            UIUtils.setVisibility(View.GONE, line);
        }
        ResultShowLookListPkbBean.ReportAndHouseLookListBean demandBean = getItem(position);
        tvName.setText(demandBean.getProductName());
        if ("通过".equals(demandBean.getStatus())
                || "待审核".equals(demandBean.getStatus())
                || "审核中".equals(demandBean.getStatus())
                || "已转带看".equals(demandBean.getStatus())) {
            tvStatus.setTextColor(0xffc78f20);
        } else if (demandBean.getStatus() != null && ("不通过".contains(demandBean.getStatus())
                || "过期失效".equals(demandBean.getStatus())
                || "无效".contains(demandBean.getStatus()))) {
            // contains tests whether the status is a substring of the literal. So an empty status,
            // or a fragment such as 不, also takes this colour, while a null status skips this
            // check and falls to the last colour.
            tvStatus.setTextColor(0xfffe5b29);
        } else {
            tvStatus.setTextColor(0xff899097);
        }
        tvStatus.setText(demandBean.getStatus());
        // concat throws NullPointerException if getViewMan returns null.
        tvUser.setText("带看人: "
                .concat(demandBean.getViewMan()));
        tvDate.setText(demandBean.getHouseLookViewTime());
    }
}
