/*
 * Screen that uploads dissolution-contract photos for one workflow task and submits them as an
 * audit step. On layout it sends one of three detail requests, chosen by the intent's status
 * extra. OnMessageResponse keeps the parsed reply in baseBean, shows photos already on record and
 * read-only detail sections, and sets isEarnest to false when a deal report with an id is present.
 * Submit asks the image holder to upload, and the holder's success callback builds either an
 * earnest audit or a deal-report audit, depending on isEarnest. A successful audit response closes
 * the screen and broadcasts a refresh, so a detail response must have arrived before submit can do
 * anything.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.ApprovalBean;
import com.cyleto.erp.bean.BaseBean;
import com.cyleto.erp.bean.RequestShEarnestAuditBean;
import com.cyleto.erp.bean.RequestThirdFormDetailBean;
import com.cyleto.erp.bean.SHRequestBaseBean;
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.bean.ThirdFromDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.ViewCommissionSplitHolder;
import com.cyleto.erp.holder.ViewFrontMoneyHolder;
import com.cyleto.erp.holder.ViewUserInfoHolder;
import com.cyleto.erp.inter.ThirdGateway;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUpLoadDismissalContractActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    /**
     * Created in onLayoutBefore with this activity as its response listener, so every reply to its
     * requests arrives in OnMessageResponse.
     */
    private BusinessDao dao;

    /**
     * Intent extra keys read through getIntentStr. The status value picks the detail request, and
     * the deal-report audit sends it back unchanged.
     */
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    public static final String BUNDLE_KEY_TASK_ID = "taskId";
    public static final String BUNDLE_KEY_STATUS = "status";
    public static final String BUNDLE_KEY_ITEM_ID = "itemId";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.flAddImage)
    FrameLayout flAddImage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;


    private AddImageHolder addImageHolder;
    /**
     * Starts true and is only ever assigned false, by a detail response whose deal report has a
     * non-empty id. It decides both where "view details" leads and which audit request
     * onUpLoadImageSuccess builds.
     */
    private boolean isEarnest = true;
    private RequestThirdFormDetailBean requestViewBean;
    /**
     * Holds an ApprovalBean from the shEarnest view reply or a ThirdFromDetailBean from the two
     * third-form replies. It stays null until a reply parses with non-null data, and submit
     * refuses to proceed while it is null.
     */
    private BaseBean baseBean;
    /**
     * Taken from the earnest record of either detail reply; while it is empty, the earnest-side
     * "view details" click does nothing.
     */
    private String shEarnestId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registration has to happen before onLayoutAfter sends the first request, or its reply
        // would have no listener here.
        dao.addResponseListener(this);
        dao.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_up_load_dismissal_contract;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("上传解约合同", true, false).setRightTxt("查看详情").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any reply arrives isEarnest is still true, so an early click goes the
                // earnest way and is ignored until shEarnestId is known.
                if (isEarnest) {
                    if (!TextUtils.isEmpty(shEarnestId)) {
                        UIHelper.showEarnesInfo(_activity, getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID), shEarnestId);
                    }
                } else {
                    UIHelper.showDealInfo(_activity, getIntentStr(BUNDLE_KEY_ITEM_ID), getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
                }

            }
        });
        addImageHolder = new AddImageHolder(_activity, flAddImage);
        addImageHolder.setTitle("上传解约合同");
        addImageHolder.setListener(this);
        // Status routing: "oa_status_wait_receipt_form" requests the deal report's third view, the
        // two third_contract_form values request the earnest third form, and anything else,
        // including a missing extra, requests the earnest view by process instance id alone.
        if ("oa_status_wait_receipt_form".equals(getIntentStr(BUNDLE_KEY_STATUS))) {
            requestViewBean = new RequestThirdFormDetailBean.Builder().setActProcInsId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID)).create();
            dao.shDealReportViewThird(requestViewBean);
        } else if ("third_contract_form".equals(getIntentStr(BUNDLE_KEY_STATUS)) || "third_contract_form_again".equals(getIntentStr(BUNDLE_KEY_STATUS))) {
            requestViewBean = new RequestThirdFormDetailBean.Builder().setActProcInsId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID)).create();
            dao.shEarnestThirdForm(requestViewBean);
        } else {
            dao.shEarnestView(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
        }
    }

    @Override
    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // A null baseBean means no detail reply has parsed yet, so there would be no
                // record id to attach the photos to.
                if (baseBean == null) {
                    ToastUtil.showToast("请重新请求数据");
                    return;
                }
                if (addImageHolder.getSelectPath() == null || addImageHolder.getSelectPath().size() == 0) {
                    ToastUtil.showToast("请选择解约合同照片");
                    return;
                }
                // No audit is sent here. The event is tagged with the holder's request code, and
                // the audit request is built only when the holder calls back onUpLoadImageSuccess,
                // the listener registered in onLayoutAfter.
                SubmitImageEvent.getInstance().send(addImageHolder.getRequestCode());
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on through ActivityResultEvent without looking at requestCode.
        // This activity starts nothing itself that would need a result.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        if (isEarnest) {  // baseBean 不一定是 ApprovalBean，也可能是 ThirdFromDetailBean
            RequestShEarnestAuditBean auditBean = new RequestShEarnestAuditBean();
            auditBean.setAct(new SHRequestBaseBean.ActBean());
            if (baseBean != null) {
                // In a third-form reply the earnest id comes from the earnest record when that has
                // a non-empty id, and otherwise from the deal report's earnestId field. If neither
                // exists, the audit goes out with no id.
                if (baseBean instanceof ThirdFromDetailBean) {
                    ThirdFromDetailBean fromDetailBean = (ThirdFromDetailBean) baseBean;
                    if (fromDetailBean.getData().getShEarnest() != null && !TextUtils.isEmpty(fromDetailBean.getData().getShEarnest().getId())) {
                        auditBean.setId(fromDetailBean.getData().getShEarnest().getId());
                    } else if (fromDetailBean.getData().getShDealReport() != null) {
                        auditBean.setId(fromDetailBean.getData().getShDealReport().getEarnestId());
                    }
                } else {
                    // Only the two bean types are ever stored in baseBean, so anything that is not
                    // a ThirdFromDetailBean is an ApprovalBean here.
                    ApprovalBean approvalBean = (ApprovalBean) baseBean;
                    if (approvalBean.getData().getShEarnest() != null) {
                        auditBean.setId(approvalBean.getData().getShEarnest().getId());
                    }
                }
            }
            auditBean.getAct().setComment("已提交");
            auditBean.getAct().setFlag("1");
            auditBean.getAct().setTaskId(getIntentStr(BUNDLE_KEY_TASK_ID));
            auditBean.getAct().setProcInsId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
            // Uploaded URLs are packed into one field with a pipe between them, so
            // ["a.jpg","b.jpg"] becomes "a.jpg|b.jpg". An empty list gives an empty string.
            auditBean.setDissolutionContractPhoto(TextUtils.join("|", imgUrls));
            auditBean.setThirdGateway(ThirdGateway.TYPE_UPLOAD_DISMISSAL_CONTRACT);
            auditBean.setBrokerageGateway("1");
            dao.shEarnestAudit(auditBean);
        } else {
            // Deal-report branch: both the report id and its earnestId are copied from the deal
            // report record of whichever bean was loaded.
            ShDealReportSaveThirdBean auditBean = ShDealReportSaveThirdBean.createRequestBean();
            if (baseBean != null) {
                if (baseBean instanceof ThirdFromDetailBean) {
                    ThirdFromDetailBean fromDetailBean = (ThirdFromDetailBean) baseBean;
                    if (fromDetailBean.getData().getShDealReport() != null) {
                        auditBean.setId(fromDetailBean.getData().getShDealReport().getId());
                        auditBean.setEarnestId(fromDetailBean.getData().getShDealReport().getEarnestId());
                    }
                } else {
                    ApprovalBean approvalBean = (ApprovalBean) baseBean;
                    if (approvalBean.getData().getShDealReport() != null) {
                        auditBean.setId(approvalBean.getData().getShDealReport().getId());
                        auditBean.setEarnestId(approvalBean.getData().getShDealReport().getEarnestId());
                    }
                }
                // The task, process, status and gateway fields are filled only inside the baseBean
                // null check. The photo field after this block is set in both cases.
                auditBean.getAct().setTaskId(getIntentStr(BUNDLE_KEY_TASK_ID));
                auditBean.getAct().setProcInsId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
                auditBean.setStatus(getIntentStr(BUNDLE_KEY_STATUS));
                auditBean.setProcessInstanceId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
                auditBean.getAct().setFlag("1");
                auditBean.getAct().setComment("");
                auditBean.setThirdGateway(ThirdGateway.TYPE_UPLOAD_DISMISSAL_CONTRACT);
                auditBean.setBrokerageGateway("1");
            }
            auditBean.setDissolutionContractPhoto(TextUtils.join("|", imgUrls));
            dao.shDealReportAuditThird(auditBean);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Reply to the plain earnest view request from onLayoutAfter.
        if ("/m/oa/shEarnest/view".equals(url)) {
            // Clearing first keeps a second reply from stacking duplicate sections under the
            // first.
            if (llContent.getChildCount() > 0) {
                llContent.removeAllViews();
            }
            // If parsing fails or data is null, nothing on screen or in baseBean changes.
            ApprovalBean bean = GsonUtil.toBean(jo.toString(), ApprovalBean.class);
            if (bean != null && bean.getData() != null) {
                baseBean = bean;
                if (bean.getData().getShEarnest() != null) {
                    addImageHolder.setReViewImages(bean.getData().getShEarnest().getDissolutionContractPhoto(), true);
                    shEarnestId = bean.getData().getShEarnest().getId();
                }
                if (bean.getData().getShDealReport() != null && !TextUtils.isEmpty(bean.getData().getShDealReport().getId())) {
                    // Deal-report photos are loaded only when the holder has no selected paths at
                    // this point, for example when no earnest photos were loaded just above.
                    if (addImageHolder.getSelectPath().size() == 0 && !TextUtils.isEmpty(bean.getData().getShDealReport().getDissolutionContractPhoto())) {
                        addImageHolder.setReViewImages(bean.getData().getShDealReport().getDissolutionContractPhoto(), true);
                    }
                    isEarnest = false;
                    // 服务费拆分信息，卖方信息，买方信息
                    if (bean.getData().getAllocationList() != null && bean.getData().getAllocationList().size() > 0) {
                        // Sections are added in a fixed order: commission split, then seller, then
                        // buyer, each only when its data is present.
                        new ViewCommissionSplitHolder(_activity, llContent).setReView(bean.getData().getAllocationList());
                    }
                    if (bean.getData().getShDealReport().getLaReceipt() != null) {
                        ViewUserInfoHolder laReceiptHolder = new ViewUserInfoHolder(_activity, llContent);
                        laReceiptHolder.setReView(bean.getData().getShDealReport().getLaReceipt());
                        laReceiptHolder.setTitle("卖方信息 — — — — — — — — — — — — — — — — — — — — — ");
                    }
                    if (bean.getData().getShDealReport().getBuReceipt() != null) {
                        ViewUserInfoHolder buReceiptHolder = new ViewUserInfoHolder(_activity, llContent);
                        buReceiptHolder.setReView(bean.getData().getShDealReport().getBuReceipt());
                        buReceiptHolder.setTitle("买方信息 — — — — — — — — — — — — — — — — — — — — — ");
                    }

                } else {
                    // A reply with no usable deal report falls back to the front-money section. If
                    // that is missing too, a failure toast appears, but baseBean is already set,
                    // so submit is still allowed.
                    if (bean.getData() != null && bean.getData().getPayEarnest() != null) {
                        new ViewFrontMoneyHolder(_activity, llContent).setReView(bean.getData().getPayEarnest());
                    } else {
                        ToastUtil.showToast("请求失败");
                    }
                }
            }
        } else if ("/m/oa/shDealReport/viewThird".equals(url) || "/m/oa/shEarnest/thirdForm".equals(url)) {
            if (llContent.getChildCount() > 0) {
                llContent.removeAllViews();
            }
            ThirdFromDetailBean bean = GsonUtil.toBean(jo.toString(), ThirdFromDetailBean.class);
            if (bean != null && bean.getData() != null) {
                baseBean = bean;// 此处的类型是 ThirdFromDetailBean
                if (bean.getData().getShEarnest() != null) {
                    addImageHolder.setReViewImages(bean.getData().getShEarnest().getDissolutionContractPhoto(), true);
                    shEarnestId = bean.getData().getShEarnest().getId();
                }
                if (bean.getData().getShDealReport() != null && !TextUtils.isEmpty(bean.getData().getShDealReport().getId())) {
                    if (addImageHolder.getSelectPath().size() == 0 && !TextUtils.isEmpty(bean.getData().getShDealReport().getDissolutionContractPhoto())) {
                        addImageHolder.setReViewImages(bean.getData().getShDealReport().getDissolutionContractPhoto(), true);
                    }
                    isEarnest = false;
                    // 服务费拆分信息，卖方信息，买方信息
                    if (bean.getData().getAllocationList() != null && bean.getData().getAllocationList().size() > 0) {
                        new ViewCommissionSplitHolder(_activity, llContent).setReView(bean.getData().getAllocationList());
                    }
                    if (bean.getData().getShDealReport() != null && bean.getData().getShDealReport().getLaReceipt() != null) {
                        ViewUserInfoHolder laReceiptHolder = new ViewUserInfoHolder(_activity, llContent);
                        laReceiptHolder.setReView(bean.getData().getShDealReport().getLaReceipt());
                        laReceiptHolder.setTitle("卖方信息 — — — — — — — — — — — — — — — — — — — — — ");
                    }
                    if (bean.getData().getShDealReport() != null && bean.getData().getShDealReport().getBuReceipt() != null) {
                        ViewUserInfoHolder buReceiptHolder = new ViewUserInfoHolder(_activity, llContent);
                        buReceiptHolder.setReView(bean.getData().getShDealReport().getBuReceipt());
                        buReceiptHolder.setTitle("买方信息 — — — — — — — — — — — — — — — — — — — — — ");
                    }
                }
                // Unlike the earnest view branch, the front-money fallback here runs whenever no
                // section was added, even if a deal report exists but had nothing to show. Its
                // payEarnest is read from the earnest record, not from data.
                if (llContent.getChildCount() == 0) {
                    if (bean.getData().getShEarnest() != null && bean.getData().getShEarnest().getPayEarnest() != null) {
                        new ViewFrontMoneyHolder(_activity, llContent).setReView(bean.getData().getShEarnest().getPayEarnest());
                    } else {
                        ToastUtil.showToast("请求失败");
                    }
                }
            }
        } else if ("/m/oa/shEarnest/audit".equals(url) || "/m/oa/shDealReport/saveThird".equals(url) || "/m/oa/shDealReport/auditThird".equals(url)) {
            ToastUtil.showToast("提交成功");
            finish();
            RefreshBusinessEvent.getInstance().send();
        }
    }
}
