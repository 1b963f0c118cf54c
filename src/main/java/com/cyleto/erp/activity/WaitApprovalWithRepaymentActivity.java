/*
 * Runs the repayment-approval form: it reads a serialized bundle from the launching intent, builds
 * one RequestApprovalBean with the view id, task id and process instance id, and registers itself
 * for BusinessDao API callbacks. The user picks a received/not-received option, attaches receipt
 * files when option "1" is chosen, and enters a required remark. Submitting goes one of two ways:
 * if receipts are selected, SubmitImageEvent starts the holder's upload and the upload-success
 * listener sends the audit; otherwise the audit is sent directly. The confirm button's selected
 * state marks a submission in progress, and it is cleared on upload failure or audit failure. A
 * successful audit triggers a refresh of the approval list and closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;

public class WaitApprovalWithRepaymentActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvTypeTitle)
    CustomTextView tvTypeTitle;
    @BindView(R.id.stlType)
    SelectTypeLayout stlType;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private BusinessDao dao;
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Built in onLayoutBefore and completed in steps: checkCondition sets the flag and comment,
     * and the upload-success callback sets the collect file. The same instance is passed to every
     * backMoneyApplyAudit call.
     */
    private RequestApprovalBean requestBean;
    /**
     * Created only in onLayoutAfter when bundleBean is non-null. Its request code is what
     * SubmitImageEvent uses to start the upload.
     */
    private AddImageHolder holder;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every result through ActivityResultEvent. The holder below is configured
        // with request codes 301 for images and 302 for files.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewCommWaitApprovalBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // If the extra is missing or its type is -1, the screen finishes and requestBean and dao
        // stay null. onLayoutAfter checks bundleBean so that it skips setup in this case.
        if (bundleBean == null || bundleBean.getType() == -1) {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        } else {
            requestBean = RequestApprovalBean.create();
            requestBean.setId(bundleBean.getViewId());
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
            requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
            dao = new BusinessDao(_activity);
            // Registering this activity routes audit results to onApiSuccess and onApiFailure
            // below.
            dao.addApiCallBack(this);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_wait_approval_with_repayment;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (bundleBean != null) {
            titleView.setTitle("放款审批", true, false);
            tvTypeTitle.setConcatText("*", 0xFFFE5B29);
            holder = new AddImageHolder(_activity, llFileContent);
            holder.setRootPadding(0, TDevice.dpToPixel(10), 0, 0);
            // Receipts are capped at 10 images, and the title is marked as required.
            holder.setTitle("收款凭证").setTitleConcatText("*", 0xFFFE5B29).setTitleStyle(0xFF253747, 16)
                    .setDesc2("(最多能上传10个)").setMaxImageCount(10).setRequestCode(301)
                    .showFile().setFileRequestCode(302)
                    .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                        @Override
                        public void upLoadFileSuccess(String paths) {
                            // Stores the uploaded paths returned by the holder, then sends the
                            // audit. This is the second half of the upload-first path in onClick.
                            requestBean.setCollectFile(paths);
                            dao.backMoneyApplyAudit(requestBean);
                        }
                    }).setUpLoadFileListener(new UpLoadFileFailureListener() {
                @Override
                public void upLoadFileFailure(String tip) {
                    // The null check covers views that the binding's unbind has already set to
                    // null. Clearing the selected state re-enables the button for another attempt.
                    if (tvConfirm != null) {
                        tvConfirm.setSelected(false);
                    }
                }
            }).setUpLoadFileStartListener(new UpLoadFileStartListener() {
                @Override
                public void upLoadFileStart() {
                    // Selected marks the button as busy while an upload runs.
                    if (tvConfirm != null) {
                        tvConfirm.setSelected(true);
                    }
                }
            });
            ArrayList<Label> lables;
            // Any status other than "partial_loan", including null, offers both "1" (received) and
            // "0" (not received). "partial_loan" offers only "1".
            if (!"partial_loan".equals(bundleBean.getWaitApprovalStatus())) {
                lables = StrOperateUtils.createLabels("1", "确认收到本次还款金额", "0", "未收到或未收齐本次还款金额");
            } else {
                lables = StrOperateUtils.createLabels("1", "确认收到本次还款金额");
            }
            stlType.setData(lables);
            // Preselects the first label, which has value "1" in both cases.
            stlType.setSelectData(lables.get(0));
            stlType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
                @Override
                public void onSingleSelect(SelectTypeBean selectBean) {
                    super.onSingleSelect(selectBean);
                    // Only value "1" shows the receipt section. When it is hidden, checkCondition
                    // skips the receipt check and onClick skips the upload.
                    if ("1".equals(((Label) selectBean).value)) {
                        UIUtils.setVisibility(View.VISIBLE, llFileContent);
                    } else {
                        UIUtils.setVisibility(View.GONE, llFileContent);
                    }
                }
            });
        }
    }

    @Override
    @OnClick(R.id.tvConfirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // On success, checkCondition has already written the flag and comment into
                // requestBean.
                if (checkCondition()) {
                    tvConfirm.setSelected(true);
                    // Upload the selected files first; the audit is submitted once the upload succeeds
                    if (holder.getRoot().getVisibility() == View.VISIBLE && holder.getSelectPath().size() + holder.getSelectFile().size() > 0) {
                        SubmitImageEvent.getInstance().send(holder.getRequestCode());
                    } else {
                        // No visible receipts, for example when "0" is chosen, so the audit is
                        // sent without a collect file.
                        dao.backMoneyApplyAudit(requestBean);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order: an option is chosen, then receipts exist if the section is visible,
     * then the remark is non-blank. Only the first failing check shows a toast. For example, with
     * "1" selected, no files and no remark, only the receipt message appears. requestBean is
     * changed only when all checks pass.
     */
    private boolean checkCondition() {
        if (stlType.getSelectData().size() == 0) {
            ToastUtil.showToast("请选择放款选择");
        } else if (llFileContent.getVisibility() == View.VISIBLE && holder.getSelectFile().size() + holder.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择收款凭证");
        } else {
            // The remark is trimmed, so whitespace-only input counts as empty.
            String content = etOther.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入备注");
            } else {
                // The flag is the value of the first selected label, "1" or "0".
                requestBean.getAct().setFlag(((Label) stlType.getSelectData().get(0)).value);
                requestBean.getAct().setComment(content);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only failures of the audit endpoint reset the button. Other URLs go to the base class
        // only.
        if (TextUtils.equals("/m/oa/backMoneyApply/audit", url)) {
            if (tvConfirm != null) {
                tvConfirm.setSelected(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if (TextUtils.equals("/m/oa/backMoneyApply/audit", url)) {
            ToastUtil.showToast("提交成功");
            // Tells the approval list, identified by its class tag, to reload before this screen
            // closes.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
            finish();
        }
    }
}
