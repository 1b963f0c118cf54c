/*
 * Screen for filling in a deposit-return receipt inside an approval process. onLayoutBefore fills
 * a request bean from intent extras and registers for API callbacks. onLayoutAfter builds the form
 * holder and requests the earnest details, and that response chooses the audit endpoint and may
 * prefill the form. Submitting has two steps: a tap validates and broadcasts an image-upload
 * event, and only the upload-success callback sends the audit request. A successful audit shows a
 * toast, broadcasts a refresh and closes the screen.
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
import com.cyleto.erp.bean.RequestAddReturnDepositBean;
import com.cyleto.erp.bean.ResultBackEarnest;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShEarnestBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.AddSignWithConfirmIntentionHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

public class AddReturnDepositActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * All request results come back to onApiSuccess and onApiFailure because of
     * addApiCallBack(this).
     */
    private BusinessDao dao;
    private AddSignWithConfirmIntentionHolder holder;
    private boolean isShowDetail;
    private RequestAddReturnDepositBean requestBean;
    /**
     * Process instance id from the "id" extra; it is used for the details request, the detail
     * screen and the deal-report request.
     */
    private String procInsId;
    /**
     * Set only when the details response arrives and read by submit to pick the endpoint; it is
     * false until then.
     */
    private boolean isShDealReport;

    /**
     * Every result is also broadcast through ActivityResultEvent, so code listening on that
     * singleton receives it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        procInsId = getIntentStr("id");
        isShowDetail = getIntentBoolean("booleanKey");
        requestBean = RequestAddReturnDepositBean.create();
        requestBean.getAct().setTaskId(getIntentStr("strExtra"));
        requestBean.getAct().setProcInsId(procInsId);
        // Comment and flag are fixed values sent with every audit request.
        requestBean.getAct().setComment("");
        requestBean.getAct().setFlag("1");
        requestBean.getAct().setFromTag(getIntentStr("fromTag"));
        dao = new BusinessDao(_activity);
        // Registration must come before the details request issued in onLayoutAfter, or its result
        // would not reach this activity.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_return_deposit;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The back arrow only finishes after the confirm dialog's button is pressed.
        titleView.setTitle("填写定金退回收款单").setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        });
        // The holder receives the same requestBean instance that submit later sends.
        holder = new AddSignWithConfirmIntentionHolder(_activity, flContent);
        holder.setRequestBean(requestBean);
        // Upload success for the holder's first image set comes back to onUpLoadImageSuccess,
        // which sends the request.
        holder.getAddImage1().setListener(this);
        titleView.setRightTxt(getResources().getColor(R.color.theme_color), "查看详情").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                        .setActTaskId(requestBean.getAct().getTaskId())
                        .setActProcInsId(procInsId)
                        .setTitle("签约详情")
                        .setHasShowAction(false)
                        .setFromTag(requestBean.getAct().getFromTag()));
            }
        });
        // Initial details request; failures and empty results offer a retry of this same call.
        dao.shEarnestDetails("", procInsId);
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // When checkCondition is false nothing is uploaded or sent.
                if (holder.checkCondition()) {
                    submitPic();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onApiFailure(final String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a details failure offers a retry; audit failures get only the base class handling.
        if ("/m/oa/shEarnest/details".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.shEarnestDetails("", procInsId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shEarnest/details".equals(url)) {
            ResultSignDetailBean resultBean = GsonUtil.toBean(data, ResultSignDetailBean.class);
            // Unparseable data or missing data is treated like a failure and offers the same
            // retry.
            if (resultBean == null || resultBean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shEarnestDetails("", procInsId);
                    }
                });
                return;
            }
            ResultShDealReportBean shDealReport = resultBean.getData().getShDealReport();
            ShEarnestBean shEarnest = resultBean.getData().getShEarnest();
            String status;
            // A deal report counts only with a non-empty id; for example, a report whose id is ""
            // falls back to the earnest status and the earnest audit.
            if (shDealReport == null || TextUtils.isEmpty(shDealReport.getId())) {
                isShDealReport = false;
                status = shEarnest.getStatus();
            } else {
                isShDealReport = true;
                status = shDealReport.getStatus();
                // Copying the report's id, status and process id into the request makes the
                // deal-report audit apply to that report.
                requestBean.setId(shDealReport.getId());
                requestBean.setStatus(shDealReport.getStatus());
                requestBean.setProcessInstanceId(procInsId);
            }
            // Only this status prefills the form; the top-level backEarnest is preferred and the
            // report's copy is the fallback.
            if ("sh_status_earnest_refund_form_again".equals(status)) {
                ResultBackEarnest backEarnest = resultBean.getData().getBackEarnest();
                if (backEarnest == null && shDealReport != null)
                    backEarnest = shDealReport.getBackEarnest();
                holder.bindData(backEarnest);
            }
        } else if ("/m/oa/shDealReport/auditThird".equals(url) ||
                "/m/oa/shEarnest/audit".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshBusinessEvent.getInstance().send();
            finish();
        }
    }

    private void submitPic() {
        // Only starts the upload by request code; submit runs later from the success callback.
        SubmitImageEvent.getInstance().send(holder.getAddImage1().getRequestCode());
    }

    private void submit() {
        // Image URLs are joined with "|", so ["a","b"] becomes "a|b" and an empty list becomes "".
        requestBean.getBackEarnest().setPhoto(TextUtils.join("|", holder.getAddImage1().getImgUrls()));
        if (isShDealReport)
            dao.shDealReportAuditThird(requestBean);
        else dao.shEarnestAudit(requestBean);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        submit();
    }
}
