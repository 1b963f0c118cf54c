/*
 * Shows a three-party contract signing audit form where the user approves or rejects a report with
 * a remark. Loading is chained: onLayoutAfter asks for the sign-status dictionary, and its success
 * fills the sign-status selector and only then requests the report detail, whose success renders
 * it through the detail holder. Each failed or empty load shows a confirm dialog that repeats the
 * same request. Submitting sends the chosen result, the report id, the remark and, when approving,
 * the sign status. On success it tells the sign manager list to refresh and closes.
 */
package com.cyleto.erp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.RequestShIntentionAuditThirdContractBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.SignThirdDetailHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

public class SignApplyActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.stlApplyResult)
    SelectTypeLayout stlApplyResult;
    @BindView(R.id.tvApplyResultTitle)
    CustomTextView tvApplyResultTitle;
    @BindView(R.id.llSignStatusContent)
    LinearLayout llSignStatusContent;
    @BindView(R.id.stlSignStatus)
    SelectTypeLayout stlSignStatus;
    @BindView(R.id.etApplyOther)
    EditText etApplyOther;
    @BindView(R.id.tvApplyOtherTitle)
    CustomTextView tvApplyOtherTitle;
    @BindView(R.id.tvOther)
    TextView tvOther;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Two fixed choices whose values become the audit flag: "0" rejects and "1" approves.
     */
    private ArrayList<Label> applyResultList = new ArrayList<>();
    private BusinessDao dao;
    /**
     * Set only by renderUI, so it stays null until the detail loads, and submitting does nothing
     * while it is null.
     */
    private ThirdFromDetailBean.DataBean data;

    private SignThirdDetailHolder detailHolder;
    /**
     * Detail request carrying the intent's itemId, reused by every retry of the detail load.
     */
    private RequestDealReportViewBean requestBean;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestDealReportViewBean.createRequestBean();
        requestBean.setId(getIntentStr("itemId"));

        applyResultList.add(new Label().setValue("0").setLabel("驳回"));
        applyResultList.add(new Label().setValue("1").setLabel("同意"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sign_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("签约审核（签三方）", true, false);
        detailHolder = new SignThirdDetailHolder(_activity, flContent);
        stlApplyResult.setData(applyResultList);

        // The remark input is given a filter with a limit of 200.
        UIUtils.setEtFilters(etApplyOther, 200);
        // Both titles get an asterisk marking the fields as required, matching the checks in
        // onClick.
        tvApplyResultTitle.setConcatText("*", 0xfffe5b29);
        tvApplyOtherTitle.setConcatText("*", 0xfffe5b29);
        stlApplyResult.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // The sign-status block is shown only when the selected value is "1"; its
                // visibility later decides whether a sign flag is sent.
                UIUtils.setVisibility("1".equals(((Label) selectBean).value) ? View.VISIBLE : View.GONE, llSignStatusContent);
            }
        });

        dao.getDictList("contract_flag");//获取「签约状态」字段数据
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // The superclass handles every failure first; only the two load requests get a retry
        // dialog, and a failed audit submit is left to the superclass alone.
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/shDealReport/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shDealReportView(requestBean);
                }
            });
        } else if ("/m/common/dict/getDictList".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.getDictList("contract_flag");//获取「签约状态」字段数据
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shDealReport/view".equals(url)) {
            ThirdFromDetailBean detailBean = GsonUtil.toBean(data, ThirdFromDetailBean.class);
            if (detailBean == null || detailBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shDealReportView(requestBean);
                    }
                });
            } else {
                renderUI(detailBean.getData());
            }
        } else if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean bean = GsonUtil.toBean(data, DictTypeBean.class);
            // An empty dictionary is retried like a failure, because the detail request is made
            // only after the sign-status options have been loaded.
            if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.getDictList("contract_flag");//获取「签约状态」字段数据
                    }
                });
            } else {
                stlSignStatus.setData(bean.getData());
                dao.shDealReportView(requestBean);
            }
        } else if ("/m/oa/shDealReport/auditThirdContract".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Asks the list keyed by SignManagerActivity.TAG to refresh before this screen closes.
            RefreshAdapterEvent.getInstance().send(SignManagerActivity.TAG);
            _activity.finish();
        }
    }

    private void renderUI(ThirdFromDetailBean.DataBean data) {
        ResultShDealReportBean shDealReport = data.getShDealReport();
        // A missing report is replaced by an empty one stored in data, so the later
        // getShDealReport call in onClick does not return null.
        if (shDealReport == null) {
            shDealReport = new ResultShDealReportBean();
            data.setShDealReport(shDealReport);
        }
        this.data = data;
        // The intent's formTag is copied onto the data before the holder renders it.
        this.data.setFormTag(getIntentStr("formTag"));
        // Empty remarks show as a dash.
        tvOther.setText(StrOperateUtils.handleEmptyData(shDealReport.getRemarks(), "-"));
        detailHolder.renderUI(data);
    }

    @Override
    @OnClick({R.id.tvConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // Checks run in order: an audit result must be chosen, then a non-blank remark
                // must be entered.
                if (stlApplyResult.getSelectData().size() == 0) {
                    ToastUtil.showToast("请选择审批结果");
                    return;
                }
                String applyOther = etApplyOther.getText().toString().trim();
                if (TextUtils.isEmpty(applyOther)) {
                    ToastUtil.showToast("请输入审批备注");
                    return;
                }
                if (data != null) {
                    RequestShIntentionAuditThirdContractBean requestBean = RequestShIntentionAuditThirdContractBean.create();
                    requestBean.getAct().setFlag(((Label) stlApplyResult.getSelectData().get(0)).value);
                    requestBean.setId(data.getShDealReport().getId());
                    // The sign flag is sent only when the approve block is visible and a status
                    // was chosen; otherwise it is left unset on the request.
                    if (llSignStatusContent.getVisibility() == View.VISIBLE && stlSignStatus.getSelectData().size() > 0) {
                        requestBean.setSignFlag(((Label) stlSignStatus.getSelectData().get(0)).value);
                    }
                    requestBean.getAct().setComment(applyOther);
                    dao.shDealReportAuditThirdContract(requestBean);
                }
                break;
        }
    }
}
