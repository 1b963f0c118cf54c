/*
 * Shows the owner-side and tenant-side receipts of a deal report on one screen and lets the user
 * approve or reject them. Intent extras supply the ids, the approval node type and whether a
 * remark is required. On layout it requests the report view, and the response is stored in
 * reportViewBean and bound into the two receipt sections. Tapping one of the two buttons sends an
 * audit with flag "1" or "0", taking the report id from reportViewBean when it is loaded. The
 * audit response refreshes business data, shows a toast and finishes the activity.
 */
package com.cyleto.erp.dealreport;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.RequestDealReportAuditBean;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SHDealCommissionApprovalActivity extends SubBaseActivity {
    public static final String BUNDLE_KEY_TASK_ID = "taskId";
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    public static final String BUNDLE_KEY_TYPE = "type"; // 审批节点

    public static final String BUNDLE_KEY_TITLE = "title"; // 页面title
    /**
     * Read with a default of true, so the remark box is shown and required unless the caller
     * passes false.
     */
    public static final String BUNDLE_KEY_HAS_REMARK = "hasRemark"; // 是否需要备注

    @BindView(R.id.titleView)
    TitleView titleView;

    // 业主
    @BindView(R.id.tvOwnerPayUer)
    CustomTextView tvOwnerPayUer;
    @BindView(R.id.tvOwnerPayType)
    CustomTextView tvOwnerPayType;
    @BindView(R.id.tvOwnerPayAmount)
    CustomTextView tvOwnerPayAmount;
    @BindView(R.id.tvOwnerPayDate)
    CustomTextView tvOwnerPayDate;
    @BindView(R.id.tvOwnerBank)
    CustomTextView tvOwnerBank;
    @BindView(R.id.tvOwnerBankName)
    CustomTextView tvOwnerBankName;
    @BindView(R.id.tvOwnerBankNum)
    CustomTextView tvOwnerBankNum;
    @BindView(R.id.tvOwnerIvlTip)
    TextView tvOwnerIvlTip;
    @BindView(R.id.tvOwnerOther)
    CustomTextView tvOwnerOther;
    @BindView(R.id.ivlOwner)
    ImageViewLayout ivlOwner;
    @BindView(R.id.tvFailure)
    TextView tvFailure;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;

    // 租客
    @BindView(R.id.tvTenantPayUer)
    CustomTextView tvTenantPayUer;
    @BindView(R.id.tvTenantPayType)
    CustomTextView tvTenantPayType;
    @BindView(R.id.tvTenantPayAmount)
    CustomTextView tvTenantPayAmount;
    @BindView(R.id.tvTenantPayDate)
    CustomTextView tvTenantPayDate;
    @BindView(R.id.tvTenantBank)
    CustomTextView tvTenantBank;
    @BindView(R.id.tvTenantBankName)
    CustomTextView tvTenantBankName;
    @BindView(R.id.tvTenantBankNum)
    CustomTextView tvTenantBankNum;
    @BindView(R.id.tvTenantIvlTip)
    TextView tvTenantIvlTip;
    @BindView(R.id.tvTenantOther)
    CustomTextView tvTenantOther;
    @BindView(R.id.ivlTenant)
    ImageViewLayout ivlTenant;

    // 其它
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;

    private String title;
    private String taskId;//任务ID
    private String processInstanceId;// 流程ID
    /**
     * Only the value "oa_status_fins" changes behavior, by relabelling the two buttons in
     * onLayoutAfter.
     */
    private String type; // 节点
    private boolean hasRemark; // 是否有备注

    private BusinessDao dao;
    /**
     * Null until the view response parses successfully. It stays null on failure, which disables
     * the detail link and leaves the audit id unset.
     */
    private ResultSignDetailBean reportViewBean;

    private RequestDealReportViewBean viewBean; // 成交信息
    private RequestDealReportAuditBean requestBean; // 成交信息提交

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        title = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        taskId = getIntent().getStringExtra(BUNDLE_KEY_TASK_ID);
        type = getIntent().getStringExtra(BUNDLE_KEY_TYPE);
        hasRemark = getIntent().getBooleanExtra(BUNDLE_KEY_HAS_REMARK, true);
        dao = new BusinessDao(_activity);
        dao.addResponseListener(this);
        viewBean = RequestDealReportViewBean.createRequestBean();
        viewBean.getAct().setProcInsId(processInstanceId);

        requestBean = RequestDealReportAuditBean.createRequestBean();
        requestBean.getAct().setProcInsId(processInstanceId);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_deal_commission_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setStatusBar(R.color.blue);

        titleView.setTitle(title,-1).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightTxt(-1,"报告详情").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail link does nothing until the report has loaded. When it has, it passes
                // an empty string and the process instance id.
                if (reportViewBean!=null&&reportViewBean.getData()!=null&&reportViewBean.getData().getShDealReport()!=null) {
                    UIHelper.showDealInfo(_activity,"",processInstanceId);
                }
            }
        }).setBgRes(R.mipmap.tab_lan);

        // Hiding the remark row goes with submit skipping the remark check and comment whenever
        // hasRemark is false.
        if (hasRemark) {
            llOther.setVisibility(View.VISIBLE);
        } else {
            llOther.setVisibility(View.GONE);
        }

        // Applies UIUtils.setEtFilters to the remark box with the bound 200.
        UIUtils.setEtFilters(etOther, 200);

        // 收到
        if ("oa_status_fins".equals(type)) {
            // This relabels only the buttons; submit still sends "1" for tvSuccess and "0" for
            // tvFailure.
            tvSuccess.setText("已收到");
            tvFailure.setText("未收到");
        }

        // The result arrives in OnMessageResponse, which stores it and calls bindData.
        dao.shDealReportView(viewBean);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/oa/shDealReport/view".equals(url)) {
            reportViewBean = GsonUtil.toBean(jo.toString(), ResultSignDetailBean.class);
            // On a failed or empty response nothing is bound and no toast is shown; the fields
            // keep their layout defaults.
            if (reportViewBean != null && reportViewBean.getData() != null && reportViewBean.getData().getShDealReport() != null) {
                bindData(reportViewBean.getData().getShDealReport());
            }
        }else if ("/m/oa/shDealReport/audit".equals(url)) {
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        }
    }

    /**
     * Fills each section only when its receipt object is present, otherwise the section is left
     * untouched. Every text field shows "-" when its value is null or empty.
     */
    private void bindData(ResultShDealReportBean bean) {
        // 业主
        if (bean.getLaReceipt() != null) {
            tvOwnerPayUer.setConcatText(TextUtils.isEmpty(bean.getLaReceipt().getPayer())?"-":bean.getLaReceipt().getPayer());
            tvOwnerPayType.setConcatText(TextUtils.isEmpty(bean.getLaReceipt().getPayMethodLabel())?"-":bean.getLaReceipt().getPayMethodLabel());
            tvOwnerPayAmount.setConcatText(TextUtils.isEmpty(bean.getLaReceipt().getPayMoney())?"-":bean.getLaReceipt().getPayMoney());

            // For a date with a time part after a space, such as "D T", only "D" is shown; a value
            // without a space is shown unchanged.
            String ownerPayDate = bean.getLaReceipt().getPayDate();
            if (!TextUtils.isEmpty(ownerPayDate)) {
                tvOwnerPayDate.setConcatText(ownerPayDate.contains(" ")?ownerPayDate.substring(0,ownerPayDate.indexOf(" ")):ownerPayDate);
            }else {
                tvOwnerPayDate.setConcatText("-");
            }
            tvOwnerBank.setConcatText(TextUtils.isEmpty(bean.getLaReceipt().getBeneficiaryBank())?"-":bean.getLaReceipt().getBeneficiaryBank());
            tvOwnerBankNum.setConcatText(TextUtils.isEmpty(bean.getLaReceipt().getCard())?"-":bean.getLaReceipt().getCard());
            tvOwnerBankName.setConcatText(TextUtils.isEmpty(bean.getLaReceipt().getAccountName())?"-":bean.getLaReceipt().getAccountName());
            tvOwnerOther.setConcatText(TextUtils.isEmpty(bean.getLaReceipt().getRemarks())?"-":bean.getLaReceipt().getRemarks());
            final ArrayList<String> ownerPhoto = StrOperateUtils.checkAndAddPhoto(bean.getLaReceipt().getPhoto());
            // With no photos, the gallery is hidden and the tip reads as "none"; otherwise the tip
            // is the plain label and the gallery is shown.
            if (ownerPhoto.size() == 0) {
                ivlOwner.setVisibility(View.GONE);
                tvOwnerIvlTip.setText("收据：无");
            }else {
                tvOwnerIvlTip.setText("收据");
                ivlOwner.setVisibility(View.VISIBLE);
                // The preview always uses the captured ownerPhoto list rather than the list passed
                // to the callback, and it starts from the clicked option.
                ivlOwner.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View v, int option, ArrayList<String> list) {
                        final ImagePreviewView utils = new ImagePreviewView(_activity,false);
                        utils.setData(ownerPhoto,option);
                        // Any button in the preview dialog closes it.
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int index) {
                                utils.dismiss();
                            }
                        });
                        utils.show();
                    }
                });
                // The click listener is attached before the images are set.
                ivlOwner.setData(false,ownerPhoto,_activity);
            }
        }

        // 租客
        if (bean.getBuReceipt() != null) {
            // Follows the same empty-to-"-", date and photo rules as the owner section above.
            tvTenantPayUer.setConcatText(TextUtils.isEmpty(bean.getBuReceipt().getPayer())?"-":bean.getBuReceipt().getPayer());
            tvTenantPayType.setConcatText(TextUtils.isEmpty(bean.getBuReceipt().getPayMethodLabel())?"-":bean.getBuReceipt().getPayMethodLabel());
            tvTenantPayAmount.setConcatText(TextUtils.isEmpty(bean.getBuReceipt().getPayMoney())?"-":bean.getBuReceipt().getPayMoney());

            String tenantPayDate = bean.getBuReceipt().getPayDate();
            if (!TextUtils.isEmpty(tenantPayDate)) {
                tvTenantPayDate.setConcatText(tenantPayDate.contains(" ")?tenantPayDate.substring(0,tenantPayDate.indexOf(" ")):tenantPayDate);
            }else {
                tvTenantPayDate.setConcatText("-");
            }
            tvTenantBank.setConcatText(TextUtils.isEmpty(bean.getBuReceipt().getBeneficiaryBank())?"-":bean.getBuReceipt().getBeneficiaryBank());
            tvTenantBankNum.setConcatText(TextUtils.isEmpty(bean.getBuReceipt().getCard())?"-":bean.getBuReceipt().getCard());
            tvTenantBankName.setConcatText(TextUtils.isEmpty(bean.getBuReceipt().getAccountName())?"-":bean.getBuReceipt().getAccountName());
            tvTenantOther.setConcatText(TextUtils.isEmpty(bean.getBuReceipt().getRemarks())?"-":bean.getBuReceipt().getRemarks());

            // Captured by the click listener below, so the preview shows this list as it was at
            // binding time.
            final ArrayList<String> tenantPhoto = StrOperateUtils.checkAndAddPhoto(bean.getBuReceipt().getPhoto());
            if (tenantPhoto.size() == 0) {
                ivlTenant.setVisibility(View.GONE);
                tvTenantIvlTip.setText("收据：无");
            }else {
                tvTenantIvlTip.setText("收据");
                ivlTenant.setVisibility(View.VISIBLE);
                ivlTenant.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View v, int option, ArrayList<String> list) {
                        final ImagePreviewView utils = new ImagePreviewView(_activity,false);
                        utils.setData(tenantPhoto,option);
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int index) {
                                utils.dismiss();
                            }
                        });
                        utils.show();
                    }
                });
                ivlTenant.setData(false,tenantPhoto,_activity);
            }
        }
    }

    /**
     * Routes both buttons to submit: tvSuccess gives true and tvFailure gives false. Other ids are
     * ignored.
     */
    @Override
    @OnClick({R.id.tvFailure, R.id.tvSuccess})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSuccess:
                submit(true);
                break;
            case R.id.tvFailure:
                submit(false);
                break;
        }
    }

    private void submit(boolean hasSuccess) {
        // With a required remark, an empty or whitespace-only entry shows a toast and returns
        // before any request is sent.
        if (hasRemark&&TextUtils.isEmpty(etOther.getText().toString().trim())) {
            Utils.showToast("请输入备注");
            return;
        }

        // When no remark is required, the comment is never set, even if text was typed.
        if (hasRemark) {
            requestBean.getAct().setComment(etOther.getText().toString().trim());
        }

        // Only two outcomes exist here, "1" or "0", with no pending value.
        requestBean.getAct().setFlag(hasSuccess?"1":"0");
        requestBean.getAct().setTaskId(taskId);
        // If the report never loaded, the id is left unset and the audit is still sent.
        if (reportViewBean!=null&&reportViewBean.getData()!=null&&reportViewBean.getData().getShDealReport()!=null) {
            requestBean.setId(reportViewBean.getData().getShDealReport().getId());
        }
        // The response is matched by its audit URL in OnMessageResponse, which refreshes business
        // data and closes the screen.
        dao.shDeaReportAudit(requestBean);
    }
}
