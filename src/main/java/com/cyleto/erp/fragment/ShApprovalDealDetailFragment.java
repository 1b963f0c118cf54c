/*
 * Shows one deal report for an approval step and turns the approver's remark plus a button choice
 * into a submit event. Views are bound to the fields. onLayoutBefore reads the intent extras type
 * and hasEdit, and onLayoutAfter uses them to choose which buttons show and how they are labelled,
 * then fills the views from the bean last held by DealReportViewEvent. The fragment stays on the
 * event bus from onCreate to onDestroy. Later DealReportViewEvent posts refill the views, and
 * HasDealSuccessOtherChangeEvent posts copy a remark entered elsewhere into the remark box.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.event.DealReportViewEvent;
import com.cyleto.erp.event.HasDealSuccessOtherChangeEvent;
import com.cyleto.erp.event.SHDealReportSubmitEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShApprovalDealDetailFragment extends BaseFragment {
    @BindView(R.id.tvDealNum)
    TextView tvDealNum;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvHouseId)
    TextView tvHouseId;
    @BindView(R.id.tvDealType)
    TextView tvDealType;
    @BindView(R.id.tvDealDate)
    TextView tvDealDate;
    @BindView(R.id.tvDealAmount)
    TextView tvDealAmount;
    @BindView(R.id.tvHouseSize)
    TextView tvHouseSize;
    @BindView(R.id.tvBorrowDate)
    TextView tvBorrowDate;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDealUser)
    TextView tvDealUser;
    @BindView(R.id.tvConfirmUser)
    TextView tvConfirmUser;
    @BindView(R.id.tvContractSignDate)
    TextView tvContractSignDate;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.tvFailure)
    TextView tvFailure;
    @BindView(R.id.tvReject)
    TextView tvReject;

    @BindView(R.id.llDealDate)
    LinearLayout llDealDate;
    @BindView(R.id.llOther)
    LinearLayout llOther;

    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCommission)
    TextView tvCommission;
    @BindView(R.id.tvExpectedCommission)
    TextView tvExpectedCommission;
    @BindView(R.id.tvEntryTime)
    TextView tvEntryTime;


    /**
     * When false, the remark row and the success and failure buttons are hidden, leaving the
     * report read-only; the reject button's visibility is not governed by this flag.
     */
    private boolean hasEdit;
    /**
     * Approval status key that renderUI compares against fixed strings to pick button labels and
     * whether the reject button appears.
     */
    private String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the views exist and lasts past their unbinding, so events
        // can arrive while the view fields are null; the DealReportViewEvent handler guards for
        // that.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        type = getIntentStr("type");
        // true is passed as the fallback, so a caller that sends no hasEdit extra gets the editing
        // controls.
        hasEdit = getIntentBoolean("hasEdit",true);

    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_approval_deal_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        llOther.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
        tvSuccess.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
        tvFailure.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
        UIUtils.setEtFilters(etOther, 200);
        // Needs type from onLayoutBefore and bound views, since it changes their text and
        // visibility.
        renderUI(type);
        // Pulls the most recent bean held by DealReportViewEvent, so a report posted before the
        // views existed, which the subscriber skipped, still appears.
        if (DealReportViewEvent.getInstance().getBean() != null)
            bindData(DealReportViewEvent.getInstance().getBean());
    }

    private void renderUI(String type) {
        // For these three statuses the two buttons read agree and reject instead of their layout
        // text; for whether_succ the third reject button is made visible; any other type leaves
        // the layout as it is.
        if ("oa_status_deal_areaManager".equals(type) || "oa_status_areaManager".equals(type) || "oa_status_deal_sign_pass".equals(type)) {
            tvSuccess.setText("同意");
            tvFailure.setText("驳回");
        } else if ("oa_status_deal_whether_succ".equals(type))
            tvReject.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvSuccess, R.id.tvFailure, R.id.tvReject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSuccess:
                submit(true);
                break;
            case R.id.tvFailure:
                submit(false);
                break;
            case R.id.tvReject:
                submit(null);
                break;
            default:
                break;
        }
    }

    /**
     * hasSuccess has three states: true from tvSuccess, false from tvFailure and null from
     * tvReject, each passed on unchanged with the trimmed remark. A remark that is empty or only
     * whitespace stops the submit and shows a toast asking for a remark.
     */
    private void submit(Boolean hasSuccess) {
        String other = etOther.getText().toString().trim();
        if (TextUtils.isEmpty(other))
            Utils.showToast("请输入备注");
        else
            SHDealReportSubmitEvent.getInstance().send(other, hasSuccess);
    }

    /**
     * Returns the raw text, untrimmed, unlike the value submit sends.
     */
    public String getOtherStr() {
        return etOther.getText().toString();
    }

    /**
     * Does nothing when the report is absent, so the views keep whatever they showed before. Each
     * text field falls back to "-" when its value is null or empty.
     */
    private void bindData(ResultSignDetailBean bean) {
        if (bean.getData().getShDealReport() != null) {
            tvDealNum.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getContractSn()) ? "-" : bean.getData().getShDealReport().getContractSn());
            tvHouseNum.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getHouseSn()) ? "-" : bean.getData().getShDealReport().getHouseSn());
            tvHouseName.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getHouseName()) ? "-" : bean.getData().getShDealReport().getHouseName());
            tvHouseId.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getHouseIdNumber()) ? "-" : bean.getData().getShDealReport().getHouseIdNumber());
            tvDealType.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getDealTypeLabel()) ? "-" : bean.getData().getShDealReport().getDealTypeLabel());
            tvState.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getStatusLabel()) ? "-" : bean.getData().getShDealReport().getStatusLabel());
            tvCommission.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getShoutBrokerage()) ? "-" : bean.getData().getShDealReport().getShoutBrokerage());
            tvExpectedCommission.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getExpectBrokerage()) ? "-" : bean.getData().getShDealReport().getExpectBrokerage());
            tvEntryTime.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getCreateDate()) ? "-" : bean.getData().getShDealReport().getCreateDate());
            // show only the date part of the deal date
            if (TextUtils.isEmpty(bean.getData().getShDealReport().getDealDate())) {
                tvContractSignDate.setText("-");
            } else {
                // Keeps only the text before the first space, so a value like "day time" is shown
                // as "day".
                String[] split = bean.getData().getShDealReport().getDealDate().split(" ");
                tvContractSignDate.setText(TextUtils.isEmpty(split[0]) ? "-" : split[0]);
            }
            tvDealAmount.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getDealPrice()) ? "-" : bean.getData().getShDealReport().getDealPrice());
            tvHouseSize.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getArea()) ? "-" : bean.getData().getShDealReport().getArea());
            tvBorrowDate.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLeasingPeriodLabel()) ? "-" : bean.getData().getShDealReport().getLeasingPeriodLabel());
            tvPayType.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getPayTypeLabel()) ? "-" : bean.getData().getShDealReport().getPayTypeLabel());
            tvAddress.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getAddress()) ? "-" : bean.getData().getShDealReport().getAddress());
            tvEndTime.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getRentExpireDate()) ? "-" : bean.getData().getShDealReport().getRentExpireDate());
            // With no deal user or sign user the matching view is left untouched rather than set
            // to "-", so it may keep text from an earlier bind.
            if (bean.getData().getShDealReport().getDealUser() != null)
                tvDealUser.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getDealUser().getName()) ? "-" : bean.getData().getShDealReport().getDealUser().getName());
            if (bean.getData().getShDealReport().getSignUser() != null)
                tvConfirmUser.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getSignUser().getName()) ? "-" : bean.getData().getShDealReport().getSignUser().getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasDealSuccessOtherChangeEvent event) {
        // Rewrites only when the text differs, so the same remark sent again does not reset the
        // cursor; after a change the cursor is moved to the end, and the null check keeps
        // setSelection from reading the length of null.
        if (!etOther.getText().toString().equals(event.getOther())) {
            etOther.setText(event.getOther());
            if (event.getOther() != null)
                etOther.setSelection(event.getOther().length());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DealReportViewEvent event) {
        // The views are null before binding and after unbinding while the subscription lives on;
        // in that case the bean is picked up later by onLayoutAfter instead.
        if (tvDealNum == null) {
            return;
        }
        bindData(event.getBean());
    }
}
