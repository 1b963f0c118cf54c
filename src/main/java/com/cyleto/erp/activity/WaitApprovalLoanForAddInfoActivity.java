/*
 * Collects the loan-disbursement details for a pending approval and sends them to the server
 * through BusinessDao. These details are the loan date, the paying bank, voucher images or files,
 * and a remark. onLayoutBefore builds requestBean from the intent extras, and onLayoutAfter sets
 * up the remark counter and the voucher holder. On submit, checkCondition validates the fields and
 * copies them into requestBean. The voucher files are then uploaded, and the holder's success
 * listener stores their paths and calls submit(). The selected state of tvSubmit acts as a busy
 * flag across this asynchronous chain, and a RefreshAdapterEvent closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitApprovalLoanForAddInfoActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvLoanBank)
    TextView tvLoanBank;
    @BindView(R.id.tvLoanTime)
    TextView tvLoanTime;
    @BindView(R.id.tvBankNum)
    TextView tvBankNum;
    @BindView(R.id.tvBankAddress)
    TextView tvBankAddress;
    @BindView(R.id.flFileContent)
    FrameLayout flFileContent;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Created in onLayoutBefore and registered for API callbacks, so responses reach onApiSuccess
     * and onApiFailure, which match them by URL.
     */
    private BusinessDao dao;

    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Request body filled in two stages: ids and task data in onLayoutBefore, then form values in
     * checkCondition, and the certificate paths after upload.
     */
    private RequestApprovalBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers below
        // receive events only while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays every result, whatever its request code, through ActivityResultEvent instead of
        // handling it here.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        bundleBean = (ViewCommWaitApprovalBundleBean) getIntent().getSerializableExtra("serializableExtra");

        // A missing bundle or a type of -1 means there is nothing to approve, so the screen shows
        // a toast and closes.
        if (bundleBean != null && bundleBean.getType() != -1) {
            requestBean = RequestApprovalBean.create();
            // The sale unit id comes from a separate string extra, not from the serializable
            // bundle.
            requestBean.getSaleUnit().setId(getIntentStr("strExtra"));
            requestBean.setId(bundleBean.getViewId());
            requestBean.getAct().setFlag("1");
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
            requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
        } else {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        }
    }

    /**
     * Assigned in onLayoutAfter only when bundleBean is non-null; the submit path reads its
     * selected images and files.
     */
    private AddImageHolder holder;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_wait_approval_loan_for_add_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        if (bundleBean != null) {
            titleView.setTitle("放款信息", true, false);

            UIUtils.setEtFilters(etOther, 100);
            etOther.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    tvSize.setText(etOther.getText().length() + "/100");
                }
            });
            // Sets the counter once before any typing, so it reads "0/100" instead of staying
            // blank until the first edit.
            tvSize.setText(etOther.getText().length() + "/100");

            holder = new AddImageHolder(_activity, flFileContent);
            holder.setRootPadding(0, 0, 0, 0);
            // Allows at most 10 vouchers, with request code 301 for images and 302 for files. When
            // the upload succeeds, the comma-free paths string handed back becomes the certificate
            // and the audit request is sent. Start and failure set and clear the busy flag, so a
            // failed upload lets the user tap submit again.
            holder.setTitle("放款凭证").setTitleStyle(0xFF253747, 16).setDesc2("(最多能上传10个)").setMaxImageCount(10).setRequestCode(301)
                    .showFile().setFileRequestCode(302)
                    .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                        @Override
                        public void upLoadFileSuccess(String paths) {
                            requestBean.setCertificate(paths);
                            submit();
                        }
                    }).setUpLoadFileListener(new UpLoadFileFailureListener() {
                @Override
                public void upLoadFileFailure(String tip) {
                    if (tvSubmit != null) {
                        tvSubmit.setSelected(false);
                    }
                }
            }).setUpLoadFileStartListener(new UpLoadFileStartListener() {
                @Override
                public void upLoadFileStart() {
                    if (tvSubmit != null) {
                        tvSubmit.setSelected(true);
                    }
                }
            });
        }
    }

    @OnClick({R.id.tvLoanTime, R.id.tvLoanBank, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLoanTime:
                // Opens a date picker preset with the current text in yyyyMMdd form. The boolean
                // array enables only the first three of six fields, matching the date-only format.
                UIUtils.createTimePicker(_activity, "放款时间", tvLoanTime.getText().toString().trim(), DateUtil.yyyyMMdd, 0
                        , System.currentTimeMillis(), null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvLoanTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                    }
                }, new boolean[]{true, true, true, false, false, false}).show();
                break;
            case R.id.tvLoanBank:
                // The class simple name is passed as the tag so that
                // onEventMainThread(SelectBankEvent) accepts only the selection made for this
                // screen.
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean()
                        .setFromTag(this.getClass().getSimpleName())
                        .setRealCompanyId(bundleBean.getRealCompanyId())
                        .setSelectType("2"));
                break;
            case R.id.tvSubmit:
                // Validation runs first and also fills requestBean. A tap while tvSubmit is
                // selected is ignored, which prevents a double submission during upload or the
                // network call.
                if (checkCondition() && !tvSubmit.isSelected()) {
                    tvSubmit.setSelected(true);
                    // 有图片，先上传图片
                    if ((holder.getSelectPath().size() + holder.getSelectFile().size()) > 0) {
                        // Asks the holder with this request code to upload; the flow resumes in
                        // upLoadFileSuccess, which calls submit().
                        SubmitImageEvent.getInstance().send(holder.getRequestCode());
                    } else {
                        submit();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the completed request; the reply arrives at onApiSuccess or onApiFailure under the
     * customAudit URL.
     */
    private void submit() {
        dao.borrowMoneyCustomAudit(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only failures of the audit call clear the busy flag; tvSubmit is null-checked because
        // the views may already be unbound.
        if ("/m/oa/borrowMoney/customAudit".equals(url)) {
            if (tvSubmit != null) {
                tvSubmit.setSelected(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/borrowMoney/customAudit".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Broadcasts a refresh for the approval list. This activity's own RefreshAdapterEvent
            // subscriber then finishes it, so tvSubmit stays selected until the screen closes.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    /**
     * Checks the fields in a fixed order: loan time, at least one voucher, bank, remark. Only the
     * first failing check shows its toast. For example, with a date chosen but no images or files,
     * it shows the voucher toast, returns false and leaves requestBean untouched. Form values are
     * copied into requestBean only when every check passes.
     */
    private boolean checkCondition() {
        boolean checkFlag = false;

        String loanTime = tvLoanTime.getText().toString().trim();
        // The bank id is the tag stored when a bank was picked; it is null if none was chosen.
        String bankId = (String) tvLoanBank.getTag();
        String bankName = tvLoanBank.getText().toString().trim();
        String bankNum = tvBankNum.getText().toString().trim();
        String bankAddress = tvBankAddress.getText().toString().trim();
        String other = etOther.getText().toString().trim();

        if (TextUtils.isEmpty(tvLoanTime.getText().toString().trim())) {
            ToastUtil.showToast("请选择放款时间");
        } else if ((holder.getSelectPath().size() + holder.getSelectFile().size()) == 0) {
            ToastUtil.showToast("请选择放款凭证");
        } else if (TextUtils.isEmpty(tvLoanBank.getText().toString().trim())) {
            ToastUtil.showToast("请选择放款银行");
        } else if (TextUtils.isEmpty(etOther.getText().toString().trim())) {
            ToastUtil.showToast("请输入审批备注");
        } else {
            checkFlag = true;

            requestBean.getAct().setComment(other);
            requestBean.setLoanDate(loanTime);
            requestBean.getLoanBank().setId(bankId);
            requestBean.getLoanBank().setCard(bankNum);
            requestBean.getLoanBank().setBranch(bankAddress);
        }
        return checkFlag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            BankBean selectItem = event.getSelectItem();
            tvLoanBank.setTag(selectItem.getId());
            tvLoanBank.setText(selectItem.getName());
            tvBankNum.setText(selectItem.getCard());
            tvBankAddress.setText(selectItem.getBranch());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        finish();
    }

}
