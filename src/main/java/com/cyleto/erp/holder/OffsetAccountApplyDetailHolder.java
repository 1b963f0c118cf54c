/*
 * A header block for a reverse-account application detail screen. It shows labelled rows for
 * applicant, department and date, a status line, a total amount, and a link that opens the linked
 * payment application. onLayoutAfter styles the rows and decides whether the title and link
 * change, based on the host activity and the activity registry. bindData fills the views from the
 * detail response and keeps the apply bean in a field. onClick later reads that field to find the
 * payment application id.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppManager;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalDetailActivity;
import com.cyleto.erp.activity.OffsetAccountApplyDetailActivity;
import com.cyleto.erp.activity.PayApplyDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ResultOffsetAccountDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewPayApplyDetailBundleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 冲账申请显示
 */
public class OffsetAccountApplyDetailHolder extends BaseHolder {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvCount)
    CustomTextView tvCount;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvShowPayRecord)
    TextView tvShowPayRecord;
    private ResultOffsetAccountDetailBean.ReverseApplyBean applyBean;

    public OffsetAccountApplyDetailHolder(Context context) {
        super(context);
    }

    public OffsetAccountApplyDetailHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_offset_account_apply_detail;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The three item names set here pair by position with the three values passed to
        // setItemValues in bindData, so both lists must change together. "-" is registered as the
        // layout's default value.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("申请人", "申请部门", "申请时间")
                .create();

        // The same holder serves two hosts; only the approval-detail host gets the alternate
        // title.
        if (_activity instanceof CommWaitApprovalDetailActivity) {
            tvName.setText("冲账审批");
        }
        // The link is shown only when AppManager.getActivity returns null for
        // PayApplyDetailActivity, and it is hidden once such an activity is registered.
        UIUtils.setVisibility(AppManager.getActivity(PayApplyDetailActivity.class) == null ? View.VISIBLE : View.GONE, tvShowPayRecord);
    }

    public void bindData(ResultOffsetAccountDetailBean.DataBean data) {
        // data itself must be non-null. A null reverse apply leaves every view untouched, and
        // onClick then opens the payment detail with an empty id.
        applyBean = data.getReverseApply();
        if (applyBean == null) {
            return;
        }

        /**
         * 审批状态统一
         */
        if (_activity instanceof OffsetAccountApplyDetailActivity) {
            // Pass and partial_loan share one colour, refuse gets another, and any other status
            // falls back to the default colour. The displayed text comes from the launching
            // intent's "strExtra" value, not from the bean.
            if ("oa_status_pass".equals(applyBean.getStatus()) || "partial_loan".equals(applyBean.getStatus())) {
                tvStatus.setTextColor(0xffc78f20);//审核通过
            } else if ("oa_status_refuse".equals(applyBean.getStatus())) {
                tvStatus.setTextColor(0xfffe5b29);//驳回
            } else {
                tvStatus.setTextColor(0xff253747);
            }
            tvStatus.setText(((SubBaseActivity) _activity).getIntentStr("strExtra"));
        } else if (_activity instanceof CommWaitApprovalDetailActivity) {//补充审核状态信息
            // In the approval host the status comes from the intent's "serializableExtra", which
            // must be present; a missing extra fails on the next line. The colour is only changed
            // for history entries: a label containing 驳回 gets the rejection colour, anything else
            // the pass colour.
            ViewCommWaitApprovalBundleBean bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
            tvStatus.setText(bundleBean.getApprovalStateLabel());
            if (bundleBean.isHistory()) {
                tvStatus.setTextColor(bundleBean.getApprovalStateLabel().contains("驳回") ? 0xfffe5b29 : 0xffc78f20);//驳回
            }
        }

        // A missing creator yields empty strings for the name and department rather than a crash.
        // The apply date is passed as-is.
        svL.setItemValues(applyBean.getCreateBy() == null ? "" : applyBean.getCreateBy().getName(),
                applyBean.getCreateBy() == null ? "" : applyBean.getCreateBy().getOfficeName(),
                applyBean.getApplyDate()
        );
        // The formatted total gets the 元 suffix; "0" and true are passed unchanged to
        // TvUtils.numberStrHandle.
        tvCount.setConcatText(TvUtils.numberStrHandle(applyBean.getReverseTotleAmount(), "0", true).concat("元"));
    }

    @OnClick({R.id.tvShowPayRecord})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowPayRecord:
                UIHelper.showPayApplyDetail(_activity, new ViewPayApplyDetailBundleBean().setItemId(applyBean == null ? "" : applyBean.getApplyId()));
                break;
        }
    }
}
