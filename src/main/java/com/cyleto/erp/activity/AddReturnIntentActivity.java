/*
 * Lets a user fill in an intention refund form for a sales process and submit it for audit. The
 * bundle in the intent carries a status, and that status decides whether the screen loads
 * intention data or earnest details. The reply to that load puts ids into the shared requestBean
 * and decides whether the audit goes to the intention, earnest or third-party deal report
 * endpoint. Submitting first validates the form and fires an image upload event. Only the upload
 * success callback builds the request and calls the audit, so the photo URLs already exist when
 * they are joined in. Any audit success refreshes the business lists and closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestSaveReturnIntentBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.AddReturnIntentHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

/**
 * 填写意向退款单
 */
public class AddReturnIntentActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Form view built inside flContent; it is handed requestBean, and its checkCondition must pass
     * before anything is uploaded.
     */
    private AddReturnIntentHolder intentHolder;
    private ViewShProcessApprovalDetailBundleBean bundleBean;
    private RequestSaveReturnIntentBean requestBean;
    private BusinessDao dao;
    private boolean isShEarnest = true;//true 时提交 shEarnest 审核，否则提交三方签约单审核

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts each activity result through ActivityResultEvent instead of handling it
        // here.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewShProcessApprovalDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // Without the bundle there is no process or task id to load or audit, so the screen
        // closes, and requestBean and dao stay null in that case.
        if (bundleBean == null) {
            ToastUtil.showToast("初始化数据失败，请稍后重试");
            finish();
        } else {
            requestBean = RequestSaveReturnIntentBean.create();
            dao = new BusinessDao(_activity);
            // Registers this activity so that onApiSuccess and onApiFailure receive the replies
            // for the dao calls below.
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_return_intent;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("填写意向退款单")
                .setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back asks for confirmation before finishing, because leaving drops what
                        // was typed into the form.
                        new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
                    }
                });

        intentHolder = new AddReturnIntentHolder(_activity, flContent);
        intentHolder.setRequestBean(requestBean);
        // Upload success for the single image group comes back to onUpLoadImageSuccess, which is
        // what triggers submit().
        intentHolder.getAddImage1().setListener(this);

        // The detail link and the first load need the bundle's process instance id, so both are
        // skipped when the bundle was missing.
        if (bundleBean != null) {
            titleView.setRightTxt(getResources().getColor(R.color.theme_color), "查看详情")
                    .setRightTxtClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the process detail with the same bundle, titled as sign
                            // details, with actions hidden and tagged My.
                            UIHelper.showShProcessApprovalDetail(_activity, bundleBean
                                    .setTitle("签约详情").setHasShowAction(false).setFromTag("My"));
                        }
                    });
            requestData();
        }
    }

    /**
     * Chooses the load call from the status: intention statuses load the intention view and all
     * others load earnest details. Both calls are keyed by the process instance id, and the retry
     * dialogs call this method again.
     */
    private void requestData() {
        if (isIntent()) {
            dao.shIntentionView("", bundleBean.getActProcInsId());
        } else {
            dao.shEarnestDetails("", bundleBean.getActProcInsId());
        }
    }

    /**
     * 根据流程状态节点判断是否查看认购流程或签约流程
     */
    public boolean isIntent() {
        // Example: status sh_status_fin_confirm_success returns true, so loading and submitting
        // use the intention endpoints; any other status, null included, returns false because
        // equals is called on the constants.
        return "sh_status_intention_money_form".equals(bundleBean.getVarStatus())
                || "sh_status_intention_money_form_again".equals(bundleBean.getVarStatus())
                || "sh_status_fin_confirm_success".equals(bundleBean.getVarStatus());
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Nothing is uploaded or sent unless the holder's validation passes.
                if (intentHolder.checkCondition()) {
                    submitPic();
                }
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed intention view load offers a retry dialog; failures of the other calls get
        // just the base class handling.
        if ("/m/oa/shIntention/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shIntention/view".equals(url)) {
            ResultShIntentionViewBean resultBean = GsonUtil.toBean(data, ResultShIntentionViewBean.class);
            // A reply that cannot be parsed, or that has no data, is treated like a failure and
            // offers to reload.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                return;
            }
            // The intention record id is kept so that the audit refers to that record.
            requestBean.setId(resultBean.getData().getId());

            // Existing intention data is shown in the form only when the form is being filled
            // again; on a first fill the form stays empty.
            if ("sh_status_intention_money_form_again".equals(bundleBean.getVarStatus())) {
                intentHolder.bindData(resultBean.getData());
            }
        } else if ("/m/oa/shEarnest/details".equals(url)) {
            ResultSignDetailBean resultBean = GsonUtil.toBean(data, ResultSignDetailBean.class);
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                return;
            }
            ResultShDealReportBean shDealReport = resultBean.getData().getShDealReport();
            // A deal report with a non-empty id means the audit goes to the third-party endpoint
            // with that report's id, status and process instance; otherwise the earnest audit is
            // used. Example: report id 12 sets isShEarnest false, so submit() calls
            // shDealReportAuditThird.
            if (shDealReport != null && !TextUtils.isEmpty(shDealReport.getId())) {
                isShEarnest = false;
                requestBean.setId(shDealReport.getId());
                requestBean.setStatus(shDealReport.getStatus());
                requestBean.setProcessInstanceId(bundleBean.getActProcInsId());
            } else {
                isShEarnest = true;
            }
            // Refund data from the deal report takes precedence over the one on the earnest
            // detail; if neither exists, the form stays empty.
            if (shDealReport != null && shDealReport.getBackIntention() != null) {
                intentHolder.bindData(shDealReport.getBackIntention());
            } else if (resultBean.getData().getBackIntention() != null) {
                intentHolder.bindData(resultBean.getData().getBackIntention());
            }
        } else if ("/m/oa/shIntention/audit".equals(url)
                || "/m/oa/shEarnest/audit".equals(url)
                || "/m/oa/shDealReport/auditThird".equals(url)) {
            // All three audit endpoints finish the same way, whichever path submit() took.
            ToastUtil.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }

    private void submitPic() {
        // Broadcasts an upload request carrying the image holder's request code; submit() runs
        // only after onUpLoadImageSuccess.
        SubmitImageEvent.getInstance().send(intentHolder.getAddImage1().getRequestCode());
    }

    private void submit() {
        if (isIntent()) {
            // Photo URLs are joined with a pipe, so a list of a.jpg and b.jpg becomes a.jpg|b.jpg.
            // Flag 1 and changeHouseOrAddBrokerage 3 are fixed values for this action.
            requestBean.setBackReceiptPhoto(TextUtils.join("|", intentHolder.getAddImage1().getImgUrls()));
            requestBean.setFlag("1");
            requestBean.setChangeHouseOrAddBrokerage("3");
            requestBean.setTaskId(bundleBean.getActTaskId());
            dao.shIntentionAudit(requestBean);
        } else {
            // Earnest and deal report audits take the process and task ids in the nested act
            // object and the photos on the nested backIntention, with an empty comment and flag 1.
            requestBean.getAct().setComment("");
            requestBean.getAct().setProcInsId(bundleBean.getActProcInsId());
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
            requestBean.getAct().setFlag("1");
            requestBean.getBackIntention().setPhoto(TextUtils.join("|", intentHolder.getAddImage1().getImgUrls()));
            // isShEarnest is set only by the earnest details reply; until that reply arrives it
            // stays true.
            if (isShEarnest) {
                dao.shEarnestAudit(requestBean);
            } else {
                dao.shDealReportAuditThird(requestBean);
            }
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // The uploaded URLs passed in are not used directly; submit() reads them back from the
        // image holder.
        submit();
    }
}
