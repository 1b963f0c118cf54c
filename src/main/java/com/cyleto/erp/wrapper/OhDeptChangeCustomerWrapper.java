/*
 * Renders one customer-transfer record in a department's change list. bindData stores the row's
 * bean in item and fills the status, sender, receiver and times. The customer name and the detail
 * link are shown only when the status is "2"; otherwise the name is masked as "***" and the link
 * is hidden. A tap on the link, or on the whole row while the link is visible, opens a detail
 * screen built from item, so bindData must run before any click.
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
import com.cyleto.erp.bean.ResultOhDeptCustomerChangeBean;
import com.cyleto.erp.bean.ViewCustomerChangeDetailBean;
import com.quick.core.util.common.DateUtil;

public class OhDeptChangeCustomerWrapper extends BaseRecyclerViewWrapper<ResultOhDeptCustomerChangeBean.ListBean> {

    /**
     * The bean from the latest bindData call; onClick reads it to build the detail screen.
     */
    private ResultOhDeptCustomerChangeBean.ListBean item;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.tvFromUser)
    TextView tvFromUser;
    @BindView(R.id.tvAcceptUser)
    TextView tvAcceptUser;
    @BindView(R.id.tvChangeTime)
    TextView tvChangeTime;
    @BindView(R.id.tvAcceptTime)
    TextView tvAcceptTime;
    @BindView(R.id.llShowDetail)
    LinearLayout llShowDetail;
    @BindView(R.id.tvAccept)
    TextView tvAccept;
    @BindView(R.id.tvReturn)
    TextView tvReturn;

    public OhDeptChangeCustomerWrapper(SubBaseActivity baseActivity) {
        super(baseActivity);
    }

    public OhDeptChangeCustomerWrapper(SubBaseActivity baseActivity, ViewGroup parent) {
        super(baseActivity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_dept_change_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // A tap on the row is forwarded only while llShowDetail is visible, which happens only for
        // status "2" rows. Other rows ignore the tap.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing llShowDetail makes the shared onClick switch take its detail branch.
                if(llShowDetail.getVisibility() == View.VISIBLE) OhDeptChangeCustomerWrapper.this.onClick(llShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The status text falls back to "-", while its color comes from the raw status code.
        tvState.setText(StrOperateUtils.handleEmptyData(item.getStatusText(),"-"));
        setStateColor(item.getStatus());

        tvFromUser.setText(StrOperateUtils.handleEmptyData(item.getFromUserName(),"-"));
        // The "-" placeholder is never shortened. A name whose trimmed text is longer than six
        // characters is cut to its first five plus "...". For example, an eight-character name
        // shows as five characters followed by "...", while a six-character name stays whole.
        if(!"-".equals(tvFromUser.getText().toString().trim())
                && tvFromUser.getText().toString().trim().length() > 6){
            tvFromUser.setText(item.getFromUserName().substring(0,5) + "...");
        }

        // An empty receiver falls back to the text "对应联动部所有人员" instead of "-".
        tvAcceptUser.setText(StrOperateUtils.handleEmptyData(item.getToUserName(),"对应联动部所有人员"));
        tvChangeTime.setText(StrOperateUtils.handleEmptyData(item.getCreateDate(),"-"));
        // The accepted time is converted with the 24-hour format first, and only then falls back
        // to "-".
        tvAcceptTime.setText(StrOperateUtils.handleEmptyData(DateUtil.convertDate(item.getAcceptedTime(),
                DateUtil.DateFormat_24),"-"));

        // Only status "2" reveals the customer name and the detail link.
        if("2".equals(item.getStatus())){
            String name = item.getCustomer() == null || TextUtils.isEmpty(item.getCustomer().getName()) ?
                    "-" : item.getCustomer().getName();

            // gu stays empty when the sale-deal status is missing. Otherwise it is "(已成交)" for "1"
            // and "(未成交)" for any other value.
            String gu = "";
            if(!TextUtils.isEmpty(item.getSaleDealStatus())){
                gu = "(" + ("1".equals(item.getSaleDealStatus()) ? "已成交" : "未成交") + ")";
            }

            // The span runs from name.length() to name.length() + gu.length(), so it covers only
            // the suffix. With name "-" and a five-character gu, it covers characters 1 to 6.
            UIUtils.setSpannableString(tvUserName,name.concat(gu),
                    "1".equals(item.getSaleDealStatus()) ? 0xffC78F20 : 0xff899097,
                    11, name.length(), name.length() + gu.length());

            // tvAccept and tvReturn are hidden in both branches.
            UIUtils.setVisibility(View.VISIBLE, llShowDetail);
            UIUtils.setVisibility(View.GONE, tvAccept, tvReturn);
        }else{
            tvUserName.setText("***");
            UIUtils.setVisibility(View.GONE, llShowDetail, tvAccept, tvReturn);
        }
    }

    /**
     * 不同状态不同字体颜色
     */
    private void setStateColor(String s){
        // A null or empty status gets the same color as an unknown code.
        if(TextUtils.isEmpty(s)){
            tvState.setTextColor(0xffC4C9CC);
            return;
        }
        // Only "1" and "2" get their own colors; every other code shares the fallback color.
        switch (s){
            case "2":
                tvState.setTextColor(0xffC78F20);
                break;
            case "1":
                tvState.setTextColor(0xff253747);
                break;
            default:
                tvState.setTextColor(0xffC4C9CC);
                break;
        }
    }

    @Override
    @OnClick({R.id.llShowDetail})
    public void onClick(View view) {
        // Only llShowDetail is handled; the row listener also routes here by passing llShowDetail.
        switch (view.getId()){
            case R.id.llShowDetail:
                // item is converted at click time, so the detail shows the row's latest bound
                // data.
                UIHelper.showCustomerChangeDetail(_activity, ViewCustomerChangeDetailBean.convertToSelf(item));
                break;
        }
    }
}
