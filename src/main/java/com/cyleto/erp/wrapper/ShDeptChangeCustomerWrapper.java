/*
 * Binds one row of a department customer-change list. bindData writes the customer name with an
 * optional coloured state suffix, the status text and colour, the target user, the applicant and
 * the times. A row tap opens the customer-change detail screen built from the last bound item.
 * setStateColor keeps the status colour in step with the status code and runs on each bind, so a
 * reused row never shows a stale colour.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShDeptCustomerChangeBean;
import com.cyleto.erp.bean.ViewCustomerChangeDetailBean;
import com.quick.core.util.common.DateUtil;

public class ShDeptChangeCustomerWrapper extends BaseRecyclerViewWrapper<ResultShDeptCustomerChangeBean.ListBean> {
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.tvTargetUser)
    TextView tvTargetUser;
    @BindView(R.id.tvTargetUserDept)
    TextView tvTargetUserDept;
    @BindView(R.id.tvChangeTime)
    TextView tvChangeTime;
    @BindView(R.id.tvAcceptTime)
    TextView tvAcceptTime;
    @BindView(R.id.tvApplyUser)
    TextView tvApplyUser;

    /**
     * Last bound bean; the row click converts it with ViewCustomerChangeDetailBean.convertToSelf.
     */
    private ResultShDeptCustomerChangeBean.ListBean item;

    public ShDeptChangeCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShDeptChangeCustomerWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_dept_customer_change;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showCustomerChangeDetail(_activity, ViewCustomerChangeDetailBean.convertToSelf(item));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The customer name falls back to "-" when the customer is null or has an empty name.
        String name = item.getCustomer() != null && !TextUtils.isEmpty(item.getCustomer().getName()) ? item.getCustomer().getName() : "-";
        // Only status "2" adds a suffix, the deal-state label in parentheses. Otherwise the suffix
        // is empty and the span below covers nothing.
        String outOrFinishState = "2".equals(item.getStatus()) ? "(".concat(StrOperateUtils.handleEmptyData(item.getDealTheStateLabel(), "-")).concat(")") : "";
        // The span runs from name.length() to the full length, which is exactly the suffix: a
        // 2-character name with a 4-character suffix spans 2 to 6. Deal state "1" uses the theme
        // colour and anything else uses grey 0xff899097.
        UIUtils.setSpannableString(tvUserName, name.concat(outOrFinishState), "1".equals(item.getDealTheState()) ? _activity.getResources().getColor(R.color.theme_color) :  0xff899097,11, name.length(), name.length() + outOrFinishState.length());

        tvState.setText(StrOperateUtils.handleEmptyData(item.getStatusText(), "-"));
        // The colour follows the raw status code, not the status text shown.
        setStateColor(item.getStatus());

        tvTargetUser.setText(StrOperateUtils.handleEmptyData(item.getToUserName(), "-"));
        tvApplyUser.setText(item.getCreateBy() != null && !TextUtils.isEmpty(item.getCreateBy().getName()) ? item.getCreateBy().getName() : "-");//申请人
        tvTargetUserDept.setText("(".concat(StrOperateUtils.handleEmptyData("", "-")).concat(")"));//所属部门
        tvChangeTime.setText(StrOperateUtils.handleEmptyData(item.getCreateDate(),"-"));//申请时间
        // The accepted time is reformatted with DateFormat_24 before the "-" fallback is applied.
        tvAcceptTime.setText(StrOperateUtils.handleEmptyData(DateUtil.convertDate(item.getAcceptedTime(), DateUtil.DateFormat_24), "-"));//接收时间

        //根据情况更改显示
        if (TextUtils.isEmpty(item.getToUserName())) {
            UIUtils.setVisibility(View.GONE, tvTargetUserDept);
            // An empty target user name means the change goes to all staff of the linked
            // department, so this fixed text replaces the "-" set above.
            tvTargetUser.setText("对应联动部所有人员");
        } else {
            // tvTargetUserDept is hidden in this branch as well, so after a bind it is not visible
            // in either case.
            UIUtils.setVisibility(View.GONE, tvTargetUserDept);
        }
    }

    /**
     * A null or empty status goes to the grey branch first, because a switch on a null String
     * throws NullPointerException. "2" maps to 0xffc78f20, "1" to 0xff253747, and any other value
     * to grey 0xffc4c9cc.
     */
    private void setStateColor(String status) {
        if (TextUtils.isEmpty(status)) {
            tvState.setTextColor(0xffc4c9cc);
        } else {
            switch (status) {
                case "2":
                    tvState.setTextColor(0xffc78f20);
                    break;
                case "1":
                    tvState.setTextColor(0xff253747);
                    break;
                default:
                    tvState.setTextColor(0xffc4c9cc);
                    break;
            }
        }
    }
}
