/*
 * Binds one person row of a compliance breakdown, showing name, office and a met/not-met status
 * based on the compliance rate. A click opens one of two user-detail dialogs, chosen by the
 * request bean the adapter holds as its other data. The click uses the item from the most recent
 * bindData call.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.RequestShQuantificationTeamDetailsBean;
import com.cyleto.erp.bean.ResultShQuantificationDeptDetailsBean;
import com.cyleto.erp.view.OhStandardQuantificationUserDetailDialog;
import com.cyleto.erp.view.StandardQuantificationUserDetailDialog;

public class StandardQuantificationDeptDetailWrapper extends BaseRecyclerViewWrapper<ResultShQuantificationDeptDetailsBean.DataBean> {
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDeptName)
    TextView tvDeptName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.line)
    View line;
    /**
     * Last bound item. The single click listener set in onLayoutAfter reads it, so a click always
     * opens the row's current data after recycling.
     */
    private ResultShQuantificationDeptDetailsBean.DataBean item;

    public StandardQuantificationDeptDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public StandardQuantificationDeptDetailWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_standard_quantification_dept_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's other data must be a RequestShQuantificationTeamDetailsBean. isOh
                // picks the dialog class, and both dialogs receive the same type, user id, date
                // and item.
                RequestShQuantificationTeamDetailsBean otherData = (RequestShQuantificationTeamDetailsBean) adapter.getOtherData();
                if (otherData.isOh()) {
                    OhStandardQuantificationUserDetailDialog.getInstance(_activity).setType(otherData.getType())
                            .setRequestData(item.getUserId(), otherData.getQfDate()).setFinishData(item)
                            .show();
                } else {
                    StandardQuantificationUserDetailDialog.getInstance(_activity).setType(otherData.getType())
                            .setRequestData(item.getUserId(), otherData.getQfDate()).setFinishData(item)
                            .show();
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        // The first row hides its top divider. INVISIBLE keeps row heights equal.
        UIUtils.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE, line);
        item = getItem(position);
        tvUserName.setText(item.getUserName());
        tvDeptName.setText(item.getOfficeName());
        if (Func.toDouble(item.getComplianceRate()) >= 100) {
            tvStatus.setText("已达标>");
            tvStatus.setSelected(true);
        } else {
            tvStatus.setText("未达标>");
            tvStatus.setSelected(false);
        }
    }

}
