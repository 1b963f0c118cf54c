/*
 * Runs the disbursement step for one pending approval. It collects an amount, a date, a bank,
 * attachment files and a remark, then sends them to one of three audit calls chosen by the
 * bundle's type. onLayoutBefore reads the intent bundle and seeds requestBean. onLayoutAfter sets
 * up the views by type and by whether strExtra marks a full ("全部") disbursement. A submit click
 * runs checkCondition, which fills the rest of requestBean; selected files are uploaded first, and
 * the upload listener stores their paths and then calls submit. Bank choices arrive as
 * SelectBankEvent over EventBus, and onApiSuccess closes the screen and refreshes the list.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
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
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 放款审批：5 反向申请单，6 拨款申请单，其余为付款申请单
 */
public class CommWaitApprovalWithLoanActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etLoanAccount)
    EditText etLoanAccount;
    @BindView(R.id.llLoanAccount)
    LinearLayout llLoanAccount;
    @BindView(R.id.tvAllLoanAccount)
    TextView tvAllLoanAccount;
    @BindView(R.id.llAllLoanAccount)
    LinearLayout llAllLoanAccount;
    @BindView(R.id.tvLoanTime)
    TextView tvLoanTime;
    @BindView(R.id.tvLoanBank)
    TextView tvLoanBank;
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
    @BindView(R.id.tvLoanBankTitle)
    TextView tvLoanBankTitle;
    @BindView(R.id.tvBankNumTitle)
    TextView tvBankNumTitle;


    /**
     * File and image picker; its selection counts gate submission, and its upload listener
     * finishes the submit.
     */
    private AddImageHolder holder;
    /**
     * Request body created in onLayoutBefore, completed by checkCondition and the upload listener,
     * and sent by submit.
     */
    private RequestApprovalBean requestBean;
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Created only for a usable bundle; registering this as the API callback is what routes
     * responses to onApiSuccess.
     */
    private BusinessDao dao;
    /**
     * True when strExtra contains "全部". It switches between a full disbursement (remaining amount
     * prefilled, amount rows hidden) and a partial one typed by the user.
     */
    private boolean isAllLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it onEventMainThread never receives
        // SelectBankEvent.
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
        // Every result is rebroadcast through ActivityResultEvent instead of being handled here,
        // including the request codes 301 and 302 given to holder.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        bundleBean = (ViewCommWaitApprovalBundleBean) getIntent().getSerializableExtra("serializableExtra");
        // A missing bundle or a type of -1 aborts the screen with a toast.
        if (null != bundleBean && bundleBean.getType() != -1) {
            // The same strExtra also becomes the title and the initial approval comment, which
            // checkCondition later replaces with the remark.
            isAllLoad = getIntentStr("strExtra").contains("全部");
            requestBean = RequestApprovalBean.create();
            requestBean.setId(bundleBean.getViewId());
            requestBean.getAct().setTaskId(bundleBean.getActTaskId());
            requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
            requestBean.getAct().setFlag("1");
            requestBean.getAct().setComment(getIntentStr("strExtra"));
            requestBean.setStatus(bundleBean.getWaitApprovalStatus());
            // The loan status is "0" for a full disbursement and "1" for a partial one.
            requestBean.setLoanStatus(isAllLoad?"0":"1");
            requestBean.setProcessInstanceId(bundleBean.getProcessInstanceId());
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        } else {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_comm_wait_approval_with_loan;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        if (null != bundleBean) {
            titleView.setTitle(getIntentStr("strExtra"), true, false);
            // The remark is capped at 100 characters. The counter is refreshed after each edit and
            // once here, so it reads "0/100" before any typing.
            UIUtils.setEtFilters(etOther, 100);
            etOther.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    tvSize.setText(etOther.getText().length() + "/100");
                }
            });
            tvSize.setText(etOther.getText().length() + "/100");

            holder = new AddImageHolder(_activity, flFileContent);
            holder.setRootPadding(0, 0, 0, 0);

            // For fundsTransfer the bank rows are relabelled as the outgoing account and the bank
            // picker is disabled with its arrow removed. They are prefilled from the bundle, and
            // the tag keeps the bank id that checkCondition reads back.
            if (CommApprovalType.fundsTransfer == bundleBean.getType()) {
                tvLoanBankTitle.setText("流出银行账户");
                tvBankNumTitle.setText("流出银行卡号");
                tvLoanBank.setEnabled(false);
                tvLoanBank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                if (null != bundleBean.getOutBeneficiaryBank()) {
                    BankBean bank = bundleBean.getOutBeneficiaryBank();
                    tvLoanBank.setTag(bank.getId());
                    tvLoanBank.setText(bank.getName());
                    tvBankNum.setText(bank.getCard());
                    tvBankAddress.setText(bank.getBranch());
                }
            }

            // At most 5 attachments for fundsTransfer and 10 otherwise; request code 301 is for
            // images and 302 for files.
            holder.setTitle(CommApprovalType.fundsTransfer == bundleBean.getType() ? "附件" : "放款凭证")
                    .setTitleStyle(0xFF253747, 16)
                    .setDesc2(CommApprovalType.fundsTransfer == bundleBean.getType() ? "(最多能上传5个)" : "(最多能上传10个)")
                    .setMaxImageCount(CommApprovalType.fundsTransfer == bundleBean.getType() ? 5 : 10)
                    .setRequestCode(301)
                    .showFile()
                    .setFileRequestCode(302)
                    .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                        @Override
                        public void upLoadFileSuccess(String paths) {
                            if (CommApprovalType.offsetAccount == bundleBean.getType()) {
                                requestBean.setPhoto(paths);
                            } else if (CommApprovalType.fundsTransfer == bundleBean.getType()) {
                                if(isAllLoad){
                                    requestBean.setPhoto(paths);
                                }else{
                                    requestBean.setCertificatePart(paths);
                                }
                            } else {
                                if(isAllLoad){
                                    requestBean.setPhoto(paths);
                                }else{
                                    requestBean.getPayCashierLoan().setCertificate(paths);

                                }

                            }
                            submit();
                        }
                    });

            etLoanAccount.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    String loadAmount = etLoanAccount.getText().toString().trim();
                    if (!isAllLoad) {
                        loadAmount = Func.calculationAdd(loadAmount, StrOperateUtils.handleEmptyData(bundleBean.getAlreadyLoadAmount(), "0")).toPlainString();
                        if (Func.compareTo(bundleBean.getPayApprovalTotleAmount(), loadAmount) > -1) {
                            String formatted = TvUtils.numberStrHandle(loadAmount);
                            String percent = "(占".concat(Func.calculationDivide(Func.calculationMultiply(loadAmount,"100").toPlainString(),bundleBean.getPayApprovalTotleAmount()).toPlainString()).concat("%)");
                            // Only the percentage suffix is coloured, from the end of the
                            // formatted amount to the end of the text.
                            tvAllLoanAccount.setText(UIUtils.getSpannableString(formatted.concat(percent), 0xFFFE5B29,
                                    formatted.length(),formatted.length() + percent.length()));
                        } else {
                            // When the sum exceeds the total, only a toast is shown and the label
                            // keeps its previous text.
                            ToastUtil.showToast("放款金额要小于放款总额:".concat(StrOperateUtils.handleEmptyData(bundleBean.getPayApprovalTotleAmount(),"0")).concat("元"));
                        }
                    }
                }
            });
            // The label starts with the already-paid amount, shown before anything is typed.
            tvAllLoanAccount.setText(bundleBean.getAlreadyLoadAmount());
            // A full disbursement hides both amount rows and prefills the remaining amount, e.g.
            // total 1000 minus already 200 gives 800. The watcher fires on this but does nothing
            // when isAllLoad.
            if(isAllLoad){
                UIUtils.setVisibility(View.GONE,llLoanAccount,llAllLoanAccount);
                etLoanAccount.setText(Func.calculationSubtract(bundleBean.getPayApprovalTotleAmount(),StrOperateUtils.handleEmptyData(bundleBean.getAlreadyLoadAmount(), "0")).toPlainString());
            }else{
                UIUtils.setVisibility(View.VISIBLE,llLoanAccount,llAllLoanAccount);
            }
        }
    }

    @OnClick({R.id.tvLoanTime, R.id.tvLoanBank, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLoanTime:
                // Date picker in DateUtil.yyyyMMdd showing only year, month and day; the current
                // label text is passed as the starting value.
                UIUtils.createTimePicker(_activity, "请选择时间", tvLoanTime.getText().toString().trim(),
                        DateUtil.yyyyMMdd, 0, System.currentTimeMillis(), null, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                tvLoanTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                            }
                        }, new boolean[]{true, true, true, false, false, false}).show();
                break;
            case R.id.tvLoanBank:
                // Opens bank selection tagged with this class's simple name. The choice comes back
                // as SelectBankEvent and is matched by that tag in onEventMainThread.
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean()
                        .setFromTag(getClass().getSimpleName())
                        .setRealCompanyId(bundleBean.getRealCompanyId())
                        .setSelectType("2"));
                break;
            case R.id.tvSubmit:
                if (checkCondition()) {
                    // With any image or file selected, the upload is started and submit runs later
                    // from the upload listener; otherwise submit is called directly.
                    if (holder.getSelectFile().size() + holder.getSelectPath().size() > 0) {
                        SubmitImageEvent.getInstance().send(holder.getRequestCode());
                    } else {
                        submit();
                    }
                }
                break;
        }
    }

    private void submit() {
        // Picks one of three audit calls by type; onApiSuccess recognises each of their URLs.
        if (CommApprovalType.offsetAccount == bundleBean.getType()) {
            dao.reverseApplySaveAudit(requestBean);
        } else if (CommApprovalType.fundsTransfer == bundleBean.getType()) {
            dao.allotMoneyApplyAudit(requestBean);
        } else {
            dao.paymentApplyAudit(requestBean);
        }
    }

    private boolean checkCondition() {
        // Checks run in this order: amount, the partial cap, date, bank, attachments, remark. The
        // first failure shows a toast and returns false, and requestBean is filled only when all
        // of them pass.
        boolean valid = false;
        String loanAccount = etLoanAccount.getText().toString().trim();
        String loanTime = tvLoanTime.getText().toString().trim();
        String loanBank = tvLoanBank.getText().toString().trim();
        String other = etOther.getText().toString().trim();

        if (TextUtils.isEmpty(loanAccount)) {
            ToastUtil.showToast("请输入放款金额");
        }  else {
            if(!isAllLoad){
                // Partial only: typed plus already-paid must be strictly below the total. Example:
                // with total 1000 and already 200, 799 passes and 800 is rejected.
                String loadAmount = Func.calculationAdd(loanAccount, StrOperateUtils.handleEmptyData(bundleBean.getAlreadyLoadAmount(), "0")).toPlainString();
                if (Func.compareTo(loadAmount, bundleBean.getPayApprovalTotleAmount()) > -1) {
                    ToastUtil.showToast("放款金额要小于放款总额:".concat(StrOperateUtils.handleEmptyData(bundleBean.getPayApprovalTotleAmount(),"0")).concat("元"));
                    return false;
                }
            }
            if (TextUtils.isEmpty(loanTime)) {
                ToastUtil.showToast("请选择放款日期");
            } else {
                // A time part is appended, giving "<date> 00:00:00". Some branches send this whole
                // string and others split at the space to keep only the date.
                loanTime = loanTime.concat(" 00:00:00");
                if (TextUtils.isEmpty(loanBank)) {
                    ToastUtil.showToast("请选择放款银行");
                } else {
                    if (holder.getSelectFile().size() + holder.getSelectPath().size() == 0) {
                        ToastUtil.showToast("请选择放款凭证");
                    }  else if (TextUtils.isEmpty(other)) {
                        ToastUtil.showToast("请输入审批备注");
                    } else {
                        requestBean.getAct().setComment(other);
                        if (CommApprovalType.offsetAccount == bundleBean.getType()) {
                            requestBean.setOutDate(StrOperateUtils.handleEmptyData(loanTime,"").split(" ")[0]);
                            // The bank id comes from the tag set by the fundsTransfer prefill or
                            // by SelectBankEvent, and the cast expects a String.
                            requestBean.getBeneficiaryBank().setId((String)tvLoanBank.getTag());
                            requestBean.getBeneficiaryBank().setName(tvLoanBank.getText().toString().trim());
                            requestBean.setPayedOutMoney(bundleBean.getAlreadyLoadAmount());
                            if(!isAllLoad){
                                requestBean.getReverseCashierLoan().setPutOutMoney(loanAccount);
                            }
                        } else if (CommApprovalType.fundsTransfer == bundleBean.getType()) {
                            // fundsTransfer sends both totals and the full outgoing bank details
                            // read from the labels, in either mode.
                            requestBean.setAllotMoney(bundleBean.getPayApprovalTotleAmount());
                            requestBean.setPartAllotMoney(bundleBean.getAlreadyLoadAmount());
                            requestBean.getOutBeneficiaryBank().setId((String)tvLoanBank.getTag());
                            requestBean.getOutBeneficiaryBank().setName(tvLoanBank.getText().toString().trim());
                            requestBean.getOutBeneficiaryBank().setCard(tvBankNum.getText().toString().trim());
                            requestBean.getOutBeneficiaryBank().setBranch(tvBankAddress.getText().toString().trim());

                            // A full transfer sets the time on the top-level bean; a partial one
                            // puts time and amount on allotCashierLoan.
                            if(isAllLoad){
                                requestBean.setOutTime(loanTime);
                            }else{
                                requestBean.getAllotCashierLoan().setOutTime(loanTime);
                                requestBean.getAllotCashierLoan().setPutOutMoney(loanAccount);
                            }
                        } else {
                            // For payments, a full disbursement sets the top-level date-only time
                            // and bank. A partial one fills payCashierLoan with the amount, the
                            // full timestamp and the bank id.
                            if(isAllLoad){
                                requestBean.setOutTime(StrOperateUtils.handleEmptyData(loanTime,"").split(" ")[0]);
                                requestBean.getBeneficiaryBank().setId((String)tvLoanBank.getTag());
                            }else{
                                requestBean.getPayCashierLoan().setPutOutMoney(loanAccount);
                                requestBean.getPayCashierLoan().setOutTime(loanTime);
                                requestBean.getPayCashierLoan().getBeneficiaryBank().setId((String)tvLoanBank.getTag());
                            }

                        }
                        valid = true;
                    }
                }
            }
        }
        return valid;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the three audit URLs close the screen; other responses go only to the superclass.
        if ("/m/oa/paymentApply/audit".equals(url) || "/m/sys/allotMoneyApply/audit".equals(url) || "/m/oa/reverseApply/saveAudit".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Asks the approval list, addressed by its classTag, to reload before this screen
            // finishes.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
            _activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        // Events from other screens are ignored; the tag matches the one sent when the picker was
        // opened.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            BankBean selectItem = event.getSelectItem();
            tvLoanBank.setTag(selectItem.getId());
            tvLoanBank.setText(selectItem.getName());
            tvBankNum.setText(selectItem.getCard());
            tvBankAddress.setText(selectItem.getBranch());
        }
    }
}
