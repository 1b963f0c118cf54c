/*
 * Binds a report record to a row with product name, coloured status, viewer and appointment time.
 * A divider appears under every row except the last.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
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

public class CustomerDetailReportWrapper extends BaseRecyclerViewWrapper<ResultShowLookListPkbBean.ReportAndHouseLookListBean> {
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

    public CustomerDetailReportWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CustomerDetailReportWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_detail_report;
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
        // A null or empty status skips colouring, so the view keeps its current colour, such as
        // one left from a previous item on a reused row. The text is still set below.
        if (!TextUtils.isEmpty(demandBean.getStatus())) {
            if (demandBean.getStatus().equals("通过")
                    || demandBean.getStatus().equals("待审核")
                    || demandBean.getStatus().equals("审核中")
                    || demandBean.getStatus().equals("已转带看")) {
                tvStatus.setTextColor(0xffc78f20);
            } else if ("不通过".contains(demandBean.getStatus())
                    || "过期失效".equals(demandBean.getStatus())
                    || "无效".contains(demandBean.getStatus())) {
                // Because contains is a substring test, an empty status never reaches here, but a
                // fragment such as 无 still does.
                tvStatus.setTextColor(0xfffe5b29);
            } else {
                tvStatus.setTextColor(0xff899097);
            }
        }
        tvStatus.setText(demandBean.getStatus());
        // Each concat throws NullPointerException when its argument is null.
        tvUser.setText("带看人: "
                .concat(demandBean.getViewMan()));
        tvDate.setText("(预约带看)"
                .concat(demandBean.getAppointment()));
    }
}
