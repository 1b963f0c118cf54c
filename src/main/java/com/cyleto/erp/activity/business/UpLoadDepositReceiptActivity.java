/*
 * Shows a deposit payment fetched from the server, lets the user attach deposit-receipt photos,
 * and submits them as an audit step. onLayoutBefore creates the DAO and an empty request.
 * onLayoutAfter asks shEarnestView for the record by process instance id. OnMessageResponse
 * renders that record and fills the request's id and act fields. Submitting hands off to the image
 * holder, whose upload callback joins the URLs and sends shEarnestAudit; the audit reply
 * broadcasts RefreshBusinessEvent and closes the screen.
 */
package com.cyleto.erp.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 上传定金收据界面
 */

public class UpLoadDepositReceiptActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivl)
    ImageViewLayout ivl;
    @BindView(R.id.flAddImage)
    FrameLayout flAddImage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvLoanMatter)
    TextView tvLoanMatter;
    @BindView(R.id.tvLoanAmount)
    TextView tvLoanAmount;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvLoanTime)
    TextView tvLoanTime;
    @BindView(R.id.tvLoanType)
    TextView tvLoanType;
    @BindView(R.id.tvPayeeName)
    TextView tvPayeeName;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNum)
    TextView tvBankNum;
    @BindView(R.id.tvIvlTip)
    TextView tvIvlTip;
    @BindView(R.id.tvOther)
    TextView tvOther;

    /**
     * Read once from the launching intent; it is used for both the view request and the audit's
     * act.
     */
    private String processInstanceId;

    /**
     * 流程实例id
     */
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    /**
     * 业务dao
     */
    private BusinessDao dao;

    /**
     * 审批bean
     */
    private ApprovalBean bean;
    /**
     * Owns photo picking and uploading inside flAddImage, and reports uploaded URLs back through
     * onUpLoadImageSuccess.
     */
    private AddImageHolder holder;
    /**
     * Built empty at setup; it only gets its id and act values once the view response arrives, so
     * an audit sent earlier would carry none.
     */
    private RequestShEarnestAuditBean requestBean;

    /**
     * Stays null until a valid view response arrives; the "查看详情" action does nothing while it is
     * empty.
     */
    private String id;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this activity so both the view and audit replies arrive in OnMessageResponse.
        dao.addResponseListener(this);
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        //初始化bean
        requestBean = new RequestShEarnestAuditBean();
        // The act must exist before the view response, because OnMessageResponse calls
        // getAct().setX directly and would throw on a null act.
        requestBean.setAct(new SHRequestBaseBean.ActBean());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_up_load_deposit_receipt;
    }

    @Override
    protected void onLayoutAfter() {
        // Chains title setup with a right-hand text action that opens the detail page for this
        // process and record id.
        titleView.setTitle("上传定金收据", true, false).setRightTxt("查看详情").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(id)) {
                    UIHelper.showEarnesInfo(_activity, processInstanceId, id);
                }
            }
        });
        // The holder is created here, not in onLayoutBefore, because flAddImage is only bound
        // after the layout is inflated.
        holder = new AddImageHolder(_activity, flAddImage);
        holder.setTitle("定金收据照片");
        holder.setListener(this);
        // Starts the asynchronous fetch; its reply drives rendering and the request setup in
        // OnMessageResponse.
        dao.shEarnestView(processInstanceId);
    }

    @Override
    @SuppressWarnings("all")
    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // A null and an empty selection are both treated as "nothing chosen", and only a
                // toast is shown.
                if (holder.getSelectPath() == null || holder.getSelectPath().size() == 0) {
                    Utils.showToast("请选择定金收据照片");
                } else {
                    // Publishes the holder's request code rather than sending the audit directly;
                    // the audit request goes out later, from onUpLoadImageSuccess.
                    SubmitImageEvent.getInstance().send(holder.getRequestCode());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Republishes every result through ActivityResultEvent so subscribers other than the
        // activity can see it.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    /**
     * 图片上传回调
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Joins the uploaded URLs with a pipe, e.g. ["a.jpg","b.jpg"] becomes "a.jpg|b.jpg", the
        // same format render splits back apart.
        requestBean.setEarnestReturnPhoto(TextUtils.join("|", imgUrls));
        dao.shEarnestAudit(requestBean);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Responses are routed by request path; other paths are handled only by the superclass.
        if ("/m/oa/shEarnest/view".equals(url)) {
            bean = GsonUtil.toBean(jo.toString(), ApprovalBean.class);
            // Rendering and request setup both dereference shEarnest and payEarnest, so all four
            // levels must be non-null or only an error toast is shown.
            if (bean != null && bean.getData() != null && bean.getData().getShEarnest() != null && bean.getData().getPayEarnest() != null) {
                render(bean);
                id = bean.getData().getShEarnest().getId();
                requestBean.setId(bean.getData().getShEarnest().getId());
                requestBean.getAct().setComment("已提交");
                requestBean.getAct().setFlag("1");
                // The task id comes from the intent extra "strExtra" rather than from the server
                // record.
                requestBean.getAct().setTaskId(getIntentStr("strExtra"));
                requestBean.getAct().setProcInsId(processInstanceId);
            } else {
                Utils.showToast("服务器出错");
            }
        } else if ("/m/oa/shEarnest/audit".equals(url)) {
            // Success broadcasts a refresh before finishing, so other screens can reload after
            // this one closes.
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        }
    }

    private void render(ApprovalBean bean) {
        // Each label keeps its current text and is combined with the server value through
        // checkAndConcat.
        tvLoanType.setText(StrOperateUtils.checkAndConcat(tvLoanType.getText(), bean.getData().getPayEarnest().getPayTypeLabel()));
        // The pay date is reformatted to a year-month-day string before display.
        String loanTime = DateUtil.convertDate(bean.getData().getPayEarnest().getPayDate(), "yyyy-MM-dd");
        tvLoanTime.setText(StrOperateUtils.checkAndConcat(tvLoanTime.getText(), loanTime));
        tvLoanAmount.setText(StrOperateUtils.checkAndConcat(tvLoanAmount.getText(), bean.getData().getPayEarnest().getPay()));
        tvLoanMatter.setText(StrOperateUtils.checkAndConcat(tvLoanMatter.getText(), bean.getData().getPayEarnest().getMatters()));
        tvBalance.setText(StrOperateUtils.checkAndConcat(tvBalance.getText(), bean.getData().getPayEarnest().getCompanyBalance()));
        tvPayeeName.setText(StrOperateUtils.checkAndConcat(tvPayeeName.getText(), bean.getData().getPayEarnest().getAccount()));
        tvBankName.setText(StrOperateUtils.checkAndConcat(tvBankName.getText(), bean.getData().getPayEarnest().getBeneficalBank()));
        tvBankNum.setText(StrOperateUtils.checkAndConcat(tvBankNum.getText(), bean.getData().getPayEarnest().getCard()));
        tvOther.setText(StrOperateUtils.checkAndConcat(tvOther.getText(), bean.getData().getPayEarnest().getComment()));
        // The payment's own attachments feed the read-only gallery below, separate from the
        // receipt photos in the holder.
        final ArrayList<String> imageUrls = StrOperateUtils.checkAndAddPhoto(bean.getData().getPayEarnest().getPhoto());
        if (bean.getData().getShEarnest() != null && !TextUtils.isEmpty(bean.getData().getShEarnest().getEarnestReturnPhoto())) {
            // Receipt photos already saved on the record are preloaded into the holder; the pipe
            // is escaped because split takes a regex, so "a|b" yields ["a","b"].
            holder.setReViewImages(Arrays.asList(bean.getData().getShEarnest().getEarnestReturnPhoto().split("\\|")), true);
        }
        // With no attachments, the gallery is hidden and the tip reads "附件：无"; otherwise the
        // gallery is shown with a click-to-preview listener.
        if (imageUrls.size() == 0) {
            ivl.setVisibility(View.GONE);
            tvIvlTip.setText("附件：无");
        } else {
            tvIvlTip.setText("附件");
            ivl.setVisibility(View.VISIBLE);
            ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                @Override
                public void onclick(View v, int value, ArrayList<String> photoList) {
                    // Each tap builds a new preview dialog at the tapped index over the same
                    // captured list, and its button only dismisses it.
                    final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                    utils.setData(imageUrls, value);
                    utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int value) {
                            utils.dismiss();
                        }
                    });
                    utils.show();
                }
            });
            ivl.setData(false, imageUrls, _activity);
        }
    }
}
