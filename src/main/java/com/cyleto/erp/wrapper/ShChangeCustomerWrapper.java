/*
 * Binds one customer-change record into a list row: the customer name with an optional bracketed
 * deal state, a coloured status, the target user and department, and the change and accept times.
 * bindData stores the bound record in item, and onClick later reads it to open the detail screen,
 * so a click always shows the record bound most recently. A tap on the whole row goes to the same
 * detail handler, but only while tvShowDetail is visible.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShCustomerChangeBean;
import com.cyleto.erp.bean.ViewCustomerChangeDetailBean;
import com.quick.core.util.common.DateUtil;

public class ShChangeCustomerWrapper extends BaseRecyclerViewWrapper<ResultShCustomerChangeBean.ListBean> {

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
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Record from the latest bindData call; onClick converts this field into the detail bundle, so
     * bindData must run before any click.
     */
    private ResultShCustomerChangeBean.ListBean item;

    public ShChangeCustomerWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public ShChangeCustomerWrapper(SubBaseActivity _activity, ViewGroup viewParent) {
        super(_activity, viewParent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_change_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps do nothing while the detail link is invisible or gone, so the row never
                // opens a detail the link itself does not offer.
                if (tvShowDetail.getVisibility() == View.VISIBLE) {
                    ShChangeCustomerWrapper.this.onClick(tvShowDetail);
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        String userName = item.getCustomer() != null && !TextUtils.isEmpty(item.getCustomer().getName())
                ? item.getCustomer().getName() : "-";

        // The bracketed label appears only for status "2". For example, status "2" with an empty
        // label gives "(-)", and any other status gives an empty suffix.
        String dealState = "2".equals(item.getStatus()) ? "("
                .concat(StrOperateUtils.handleEmptyData(item.getDealTheStateLabel(), "-")).concat(")") : "";

        // The span runs from userName.length() to the end of the text, so only the suffix is
        // coloured. For name "Li" and suffix "(-)" it covers indices 2 to 5, in the theme colour
        // when the deal state is "1" and in grey otherwise.
        UIUtils.setSpannableString(tvUserName, userName.concat(dealState), "1".equals(item.getDealTheState()) ?
                _activity.getResources().getColor(R.color.theme_color) : 0xFF899097, 11, userName.length(), userName.length() + dealState.length());

        tvState.setText(StrOperateUtils.handleEmptyData(item.getStatusText(), "-"));
        setStateColor(item.getStatus());
        tvTargetUser.setText(StrOperateUtils.handleEmptyData(item.getToUserName(), "-"));
        tvTargetUserDept.setText("(".concat(StrOperateUtils.handleEmptyData(item.getOfficeName(), "-")).concat(")"));
        tvChangeTime.setText(StrOperateUtils.handleEmptyData(item.getCreateDate(), "-"));
        // The accepted time is reformatted with DateUtil.DateFormat_24 before the empty check, so
        // an empty conversion result is shown as "-".
        tvAcceptTime.setText(StrOperateUtils.handleEmptyData(DateUtil.convertDate(item.getAcceptedTime() ,
                DateUtil.DateFormat_24), "-"));

        // An empty target user replaces the "-" set above with a fixed all-staff text and hides
        // the department. The else branch must show the department again, because a recycled row
        // keeps the previous row's visibility.
        if (TextUtils.isEmpty(item.getToUserName())) {
            UIUtils.setVisibility(View.GONE, tvTargetUserDept);
            tvTargetUser.setText("对应联动部所有人员");
        } else {
            UIUtils.setVisibility(View.VISIBLE, tvTargetUserDept);
        }
    }

    /**
     * Status "1" gets the dark colour and "2" the amber colour. Null, empty and any other value
     * get light grey.
     */
    private void setStateColor(String state) {
        if (TextUtils.isEmpty(state)) {
            tvState.setTextColor(0xFFC4C9CC);
        } else {
            switch (state) {
                case "1":
                    tvState.setTextColor(0xFF253747);
                    break;
                case "2":
                    tvState.setTextColor(0xFFC78F20);
                    break;
                default:
                    tvState.setTextColor(0xFFC4C9CC);
                    break;
            }
        }
    }

    /**
     * Called both by the ButterKnife click binding and by the row listener. The id switch means
     * only tvShowDetail opens the detail view, built from the current item.
     */
    @OnClick({R.id.tvShowDetail
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDetail:
                UIHelper.showCustomerChangeDetail(_activity, ViewCustomerChangeDetailBean.convertToSelf(item));
                break;
        }
    }
}
