/*
 * Lets the user pick receipt photos and, once they are uploaded, submits an audit that carries
 * their URLs. Before layout the activity reads the process instance id from the intent, and after
 * layout it requests the earnest view. That response decides the mode: an earnest record sets
 * shEarnestId, while a deal report clears isEarnest. Its existing contract photos are shown in the
 * image layout. Pressing submit only broadcasts the holder's request code, and the actual audit
 * request is built in onUpLoadImageSuccess. Either audit reply triggers a refresh event and closes
 * the screen.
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
import com.cyleto.erp.bean.ShDealReportSaveThirdBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpLoadRefundReceiptActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivl)
    ImageViewLayout ivl;
    @BindView(R.id.flAddImage)
    FrameLayout flAddImage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * shEarnestId stays null until a view response carries an earnest record; the detail button
     * ignores taps while it is empty.
     */
    private String processInstanceId, shEarnestId;
    private BusinessDao dao;
    /**
     * Defaults to true and is cleared only when the view response has no earnest but has a deal
     * report with an id. Until then the detail button and submission both take the earnest path.
     */
    private boolean isEarnest = true;

    private AddImageHolder holder;
    /**
     * Stored only after the null checks in OnMessageResponse, so the deal report branch can copy
     * the report id and earnest id from it.
     */
    private ApprovalBean approvalBean;

    /**
     * Intent keys; only the process instance id is read up front, the others are read on demand
     * through getIntentStr.
     */
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    public static final String BUNDLE_KEY_TASK_ID = "taskId";
    public static final String BUNDLE_KEY_ITEM_ID = "itemId";
    public static final String BUNDLE_KEY_STATUS = "status";

    @Override
    protected int onLayoutId() {
        return R.layout.activity_up_load_refund_receipt;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registers this activity so the dao's replies arrive in OnMessageResponse, which
        // dispatches on the request url.
        dao.addResponseListener(this);
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
    }

    @Override
    protected void onLayoutAfter() {
        titleView.setTitle("上传收据", true, false)
                .setRightTxt("查看详情")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The earnest detail opens only once shEarnestId is known. The deal detail
                        // uses the item id and process instance id taken straight from the intent.
                        if (isEarnest) {
                            if (!TextUtils.isEmpty(shEarnestId)) {
                                UIHelper.showEarnesInfo(_activity, getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID), shEarnestId);
                            }
                        } else {
                            UIHelper.showDealInfo(_activity, getIntentStr(BUNDLE_KEY_ITEM_ID), getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
                        }
                    }
                });
        holder = new AddImageHolder(_activity, flAddImage);
        holder.setTitle("上传收据");
        // The listener must be set before any upload so the uploaded URLs come back to
        // onUpLoadImageSuccess.
        holder.setListener(this);
        // Issued after the holder and title are ready, because the response fills ivl and chooses
        // the mode that later submissions depend on.
        dao.shEarnestView(processInstanceId);
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // A null or empty selection stops here, before any upload event is sent.
                if (holder.getSelectPath() == null || holder.getSelectPath().size() == 0) {
                    Utils.showToast("请选择定金收据照片");
                    return;
                }
                // No request is posted here. The event carries the holder's request code, and the
                // audit is sent later from onUpLoadImageSuccess with the uploaded URLs.
                SubmitImageEvent.getInstance().send(holder.getRequestCode());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every activity result so subscribers such as the image holder can receive
        // picked or captured images.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // 定金单走定金审核，否则提交成交报告
        if (isEarnest) {
            RequestShEarnestAuditBean requestBaseBean = new RequestShEarnestAuditBean();
            requestBaseBean.setAct(new SHRequestBaseBean.ActBean());
            requestBaseBean.setId(shEarnestId);
            requestBaseBean.getAct().setComment("已提交");
            requestBaseBean.getAct().setFlag("1");
            requestBaseBean.getAct().setProcInsId(processInstanceId);
            // URLs are joined with a pipe, e.g. ["a.jpg","b.jpg"] becomes "a.jpg|b.jpg"; an empty
            // list gives an empty string.
            requestBaseBean.setReceiptPhoto(TextUtils.join("|", imgUrls));
            requestBaseBean.getAct().setTaskId(getIntentStr(BUNDLE_KEY_TASK_ID));
            dao.shEarnestAudit(requestBaseBean);
        } else {
            ShDealReportSaveThirdBean requestBaseBean = ShDealReportSaveThirdBean.createRequestBean();
            // Without a stored report the request goes out with no report id or earnest id,
            // carrying only the intent values.
            if (approvalBean != null && approvalBean.getData().getShDealReport() != null) {
                requestBaseBean.setId(approvalBean.getData().getShDealReport().getId());
                requestBaseBean.setEarnestId(approvalBean.getData().getShDealReport().getEarnestId());
            }
            requestBaseBean.getAct().setTaskId(getIntentStr(BUNDLE_KEY_TASK_ID));
            // Both the act's procInsId and the bean's processInstanceId come from the intent, not
            // from the field read in onLayoutBefore.
            requestBaseBean.getAct().setProcInsId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
            requestBaseBean.setStatus(getIntentStr(BUNDLE_KEY_STATUS));
            requestBaseBean.setProcessInstanceId(getIntentStr(BUNDLE_KEY_PROCESS_INSTANCE_ID));
            requestBaseBean.getAct().setFlag("1");
            requestBaseBean.getAct().setComment("已提交");
            requestBaseBean.setReceiptPhoto(TextUtils.join("|", imgUrls));
            dao.shDealReportAuditThird(requestBaseBean);
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Exact string match on the path, unlike the suffix matching used in
        // ViolationSubmitActivity.
        if ("/m/oa/shEarnest/view".equals(url)) {
            ApprovalBean approvalBean = GsonUtil.toBean(jo.toString(), ApprovalBean.class);
            // A missing body or data shows a toast and leaves approvalBean, shEarnestId and
            // isEarnest unchanged.
            if (null == approvalBean || approvalBean.getData() == null) {
                Utils.showToast("服务器出错，请在PC上操作");
                return;
            }
            this.approvalBean = approvalBean;
            // The earnest record wins. The deal report is used only when there is no earnest and
            // the report id is non-empty. Otherwise a toast is shown and isEarnest stays true.
            if (approvalBean.getData().getShEarnest() != null) {
                ArrayList<String> imageUrls = StrOperateUtils.checkAndAddPhoto(approvalBean.getData().getShEarnest().getDissolutionContractPhoto());
                ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View v, int option, ArrayList<String> imagePath) {
                        final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                        // The preview opens at the tapped index "option" over the same URL list
                        // shown in the layout; any button press dismisses it.
                        utils.setData(imageUrls, option);
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int i) {
                                utils.dismiss();
                            }
                        });
                        utils.show();
                    }
                });
                ivl.setData(false, imageUrls, _activity);
                shEarnestId = approvalBean.getData().getShEarnest().getId();
            } else if (approvalBean.getData().getShDealReport() != null && !TextUtils.isEmpty(approvalBean.getData().getShDealReport().getId())) {
                ArrayList<String> imageUrls = StrOperateUtils.checkAndAddPhoto(approvalBean.getData().getShDealReport().getDissolutionContractPhoto());
                ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View v, int option, ArrayList<String> imagePath) {
                        final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                        utils.setData(imageUrls, option);
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int i) {
                                utils.dismiss();
                            }
                        });
                        utils.show();
                    }
                });
                ivl.setData(false, imageUrls, _activity);
                isEarnest = false;
            } else {
                Utils.showToast("服务器出错，请在PC上操作");
            }
        } else if ("/m/oa/shEarnest/audit".equals(url) || "/m/oa/shDealReport/auditThird".equals(url)) {
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        }
    }

}
