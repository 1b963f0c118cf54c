/*
 * Collects the payment receipt for a deal and copies it into whichever request bean the screen
 * attached: receiving bank, amount, payment method, date, payer, remarks and evidence photos.
 * Layout callbacks build the receipt photo picker and mark required titles. A setRequestBean
 * overload then picks the target bean, shows or hides the remarks row, and for three bean types
 * inserts a contract photo picker. Clicks open a bank selector, a date picker or a label dialog.
 * The bank and label results return as EventBus events, matched by this class's simple name, and
 * are received only between attach and detach. bindData refills the form from server data, and
 * checkCondition validates the fields and then writes them into every non-null bean.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddReturnDepositBean;
import com.cyleto.erp.bean.RequestConfirmIntentBean;
import com.cyleto.erp.bean.RequestSaveIntentionInfoBean;
import com.cyleto.erp.bean.RequestSaveNewIntentBean;
import com.cyleto.erp.bean.RequestShIntentionSaveContractBean;
import com.cyleto.erp.bean.ResultBackEarnest;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form holder whose destination is decided by the setRequestBean overloads called on it; beans
 * from several overloads can coexist, and checkCondition then fills all of them with the same
 * values.
 */
public class AddSignWithConfirmIntentionHolder extends BaseCycleHolder {
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNameTitle)
    CustomTextView tvBankNameTitle;
    @BindView(R.id.tvBankNum)
    TextView tvBankNum;
    @BindView(R.id.tvPayAccountTitle)
    TextView tvPayAccountTitle;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayTypeTitle)
    CustomTextView tvPayTypeTitle;
    @BindView(R.id.tvPayDate)
    TextView tvPayDate;
    @BindView(R.id.tvPayDateTitle)
    CustomTextView tvPayDateTitle;
    @BindView(R.id.etPayUser)
    EditText etPayUser;
    @BindView(R.id.tvPayUserTitle)
    CustomTextView tvPayUserTitle;
    @BindView(R.id.llAddPicContent)
    LinearLayout llAddPicContent;
    /**
     * Contract photo picker, null until one of the three overloads that create it runs;
     * getAddImage0 throws and checkCondition skips it while null.
     */
    private AddImageHolder addImage0;
    /**
     * Receipt photo picker, built in onLayoutAfter, so bindData and getAddImage1 rely on layout
     * having finished.
     */
    private AddImageHolder addImage1;
    /**
     * Reusable buffer holding the current payment method so the label dialog opens with it
     * preselected.
     */
    private ArrayList<Label> selectLabels;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    /**
     * Five possible target beans, each assigned only through its own setRequestBean overload; any
     * that stay null are skipped when values are written out.
     */
    private RequestShIntentionSaveContractBean requestBean;
    private RequestAddReturnDepositBean requestAddReturnDepositBean;
    private RequestSaveIntentionInfoBean addIntentionInfoRequestBean;
    private RequestSaveNewIntentBean requestSaveNewIntentBean;
    private RequestConfirmIntentBean requestConfirmIntentBean;
    @BindView(R.id.tvOwnerBankName)
    TextView tvOwnerBankName;
    @BindView(R.id.etPayAccount)
    EditText etPayAccount;

    public AddSignWithConfirmIntentionHolder(Context context) {
        super(context);
    }

    public AddSignWithConfirmIntentionHolder(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Registering on attach and unregistering on detach means bank and label results only
        // reach this holder while its view is on screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before layout so the payment method click handler can always clear and reuse it.
        selectLabels = new ArrayList<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_sign_with_confirm_intention;
    }

    /**
     * Built lazily on the first date click and then reused, so its mode and initial value are
     * fixed at that first click.
     */
    private TimePickerView timePicker;//时间选择器

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Ten density-independent pixels converted to pixels for the top padding of the receipt
        // picker.
        int dp10 = TDevice.dpToPixel(10);
        addImage1 = new AddImageHolder(_activity, llAddPicContent)
                .setTitle("上传收款依据", 101, null, 0xFF253747)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, dp10, 0, 0);
        addImage1.setTitleConcatText("*", 0xFFFE5B29);
        String text = "付款金额 (元)*";
        // Index pairs are computed from the label's length: this label is 9 characters long, so
        // 8..9 covers the trailing asterisk and 4..8 covers the space and bracketed unit before
        // it. Editing the text keeps these ranges aligned.
        UIUtils.setSpannableString(tvPayAccountTitle, text, 0xFFFE5B29, 12, text.length() - 1, text.length(), 4, text.length() - 1);
        tvBankNameTitle.setConcatText("*", 0xFFFE5B29);
        tvPayTypeTitle.setConcatText("*", 0xFFFE5B29);
        tvPayDateTitle.setConcatText("*", 0xFFFE5B29);
        tvPayUserTitle.setConcatText("*", 0xFFFE5B29);
        UIUtils.setEtFilters(200, new EditText[]{etOther});
        UIUtils.setEtFilters(100, new EditText[]{etPayUser});
    }

    /**
     * Non-null only after onLayoutAfter has run.
     */
    public AddImageHolder getAddImage1() {
        return addImage1;
    }

    /**
     * Only available after setRequestBean has been called with an intention-info, new-intent or
     * confirm-intent bean; the other two bean types never create this picker.
     */
    public AddImageHolder getAddImage0() {
        if (addImage0 == null) {
            throw new RuntimeException("请先调用setRequestBean()方法");
        }
        return addImage0;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast and false. Bank
     * card number, account name and remarks are never required, and the amount must also pass
     * RegexUtils.checkAmount. Beans are written only after every check passes, and each write
     * reads the Label stored in the payment method view's tag, which the label event or bindData
     * set together with its text.
     */
    @Override
    public boolean checkCondition() {
        String bankName = tvBankName.getText().toString().trim();
        String payAccount = etPayAccount.getText().toString().trim();
        String payType = tvPayType.getText().toString().trim();
        String payDate = tvPayDate.getText().toString().trim();
        String payUser = etPayUser.getText().toString().trim();
        String bankNum = tvBankNum.getText().toString().trim();
        String ownerBankName = tvOwnerBankName.getText().toString().trim();
        String other = etOther.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showToast("请选择收款银行");
            return false;
        }
        if (TextUtils.isEmpty(payAccount)) {
            ToastUtil.showToast("请输入付款金额");
            return false;
        }
        if (!RegexUtils.checkAmount(payAccount)) {
            ToastUtil.showToast("请输入正确的付款金额且只可保留2位小数");
            return false;
        }
        if (TextUtils.isEmpty(payType)) {
            ToastUtil.showToast("请选择付款方式");
            return false;
        }
        if (TextUtils.isEmpty(payDate)) {
            ToastUtil.showToast("请选择付款日期");
            return false;
        }
        if (TextUtils.isEmpty(payUser)) {
            ToastUtil.showToast("请选择付款人");
            return false;
        }
        // Each picker that exists must hold at least one selected path; the toast reuses the
        // picker's own title.
        if (addImage0 != null && addImage0.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择".concat(addImage0.getTitle()));
            return false;
        }
        if (addImage1 != null && addImage1.getSelectPath().size() == 0) {
            ToastUtil.showToast("请选择".concat(addImage1.getTitle()));
            return false;
        }
        // Every non-null bean below receives the same trimmed values, so attaching several beans
        // fills each of them.
        if (requestBean != null) {
            requestBean.setReceiptBeneficiaryBank(bankName);
            requestBean.setReceiptCard(bankNum);
            requestBean.setReceiptPayMoney(payAccount);
            requestBean.setReceiptPayMethod(((Label) tvPayType.getTag()).value);
            requestBean.setReceiptPayDate(payDate);
            requestBean.setReceiptPayer(payUser);
            requestBean.setReceiptRemarks(other);
            requestBean.setReceiptAccountName(ownerBankName);
        }
        if (addIntentionInfoRequestBean != null) {
            addIntentionInfoRequestBean.setReceiptBeneficiaryBank(bankName);
            addIntentionInfoRequestBean.setReceiptCard(bankNum);
            addIntentionInfoRequestBean.setReceiptPayMoney(payAccount);
            addIntentionInfoRequestBean.setReceiptPayMethod(((Label) tvPayType.getTag()).value);
            addIntentionInfoRequestBean.setReceiptPayDate(payDate);
            addIntentionInfoRequestBean.setReceiptPayer(payUser);
            addIntentionInfoRequestBean.setReceiptRemarks(other);
            addIntentionInfoRequestBean.setReceiptAccountName(ownerBankName);
        }
        // The new-intent bean stores the receipt under its AddReceipt-prefixed fields rather than
        // the plain receipt fields.
        if (requestSaveNewIntentBean != null) {
            requestSaveNewIntentBean.setAddReceiptBeneficiaryBank(bankName);
            requestSaveNewIntentBean.setAddReceiptCard(bankNum);
            requestSaveNewIntentBean.setAddReceiptPayMoney(payAccount);
            requestSaveNewIntentBean.setAddReceiptPayMethod(((Label) tvPayType.getTag()).value);
            requestSaveNewIntentBean.setAddReceiptPayDate(payDate);
            requestSaveNewIntentBean.setAddReceiptPayer(payUser);
            requestSaveNewIntentBean.setAddReceiptRemarks(other);
            requestSaveNewIntentBean.setAddReceiptAccountName(ownerBankName);
        }
        if (requestConfirmIntentBean != null) {
            requestConfirmIntentBean.setReceiptBeneficiaryBank(bankName);
            requestConfirmIntentBean.setReceiptCard(bankNum);
            requestConfirmIntentBean.setReceiptPayMoney(payAccount);
            requestConfirmIntentBean.setReceiptPayMethod(((Label) tvPayType.getTag()).value);
            requestConfirmIntentBean.setReceiptPayDate(payDate);
            requestConfirmIntentBean.setReceiptPayer(payUser);
            requestConfirmIntentBean.setReceiptRemarks(other);
            requestConfirmIntentBean.setReceiptAccountName(ownerBankName);
        }
        // For a deposit return the values go into the nested back-earnest object, and the day gets
        // a midnight time suffix appended. Remarks go to the act's comment instead, even though
        // the remarks row is hidden in this mode.
        if (requestAddReturnDepositBean != null) {
            requestAddReturnDepositBean.getBackEarnest().setBeneficiaryBank(bankName);
            requestAddReturnDepositBean.getBackEarnest().setCard(bankNum);
            requestAddReturnDepositBean.getBackEarnest().setPayMoney(payAccount);
            requestAddReturnDepositBean.getBackEarnest().setPayMethod(((Label) tvPayType.getTag()).value);
            requestAddReturnDepositBean.getBackEarnest().setPayDate(payDate + " 00:00:00");
            requestAddReturnDepositBean.getBackEarnest().setPayer(payUser);
            requestAddReturnDepositBean.getBackEarnest().setAccountName(ownerBankName);
            requestAddReturnDepositBean.getAct().setComment(other);
        }
        // All form checks passed, so the final answer comes from the superclass's own check.
        return super.checkCondition();
    }

    @OnClick({R.id.tvPayDate, R.id.tvPayType, R.id.tvBankName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBankName:
                // The bank selector is tagged with this class's simple name so that the
                // SelectBankEvent handler below accepts only its own result.
                SelectBankBundleBean fromTag = new SelectBankBundleBean().setFromTag(this.getClass().getSimpleName()).setRealCompanyId(ApproveUtils.realCompanyId).setSelectType("1");
                UIHelper.showSelectBank(_activity, fromTag);
                break;
            case R.id.tvPayDate:
                // Which picker variant is built depends on whether a confirm-intent bean is set at
                // the first click; setting beans later does not rebuild it.
                if (timePicker == null) {
                    // The confirm-intent variant passes no bounds, while the other variant passes
                    // 0 and the current time in milliseconds. Both enable only the first three
                    // fields of the flag array (year, month and day) and format the choice with
                    // the same day pattern.
                    if (requestConfirmIntentBean != null) {
                        timePicker = UIUtils.createTimePicker(_activity, "付款日期", tvPayDate.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                tvPayDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                            }
                        }, new boolean[]{true, true, true, false, false, false});
                    } else {
                        timePicker = UIUtils.createTimePicker(_activity, "付款日期", tvPayDate.getText().toString().trim(), DateUtil.yyyyMMdd, 0, System.currentTimeMillis(), null, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                tvPayDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                            }
                        }, new boolean[]{true, true, true, false, false, false});
                    }
                }
                timePicker.show();
                break;
            case R.id.tvPayType:
                // Cleared and refilled with the current Label, if any, so the single-select dialog
                // opens showing the previous choice instead of a stale list.
                selectLabels.clear();
                if (tvPayType.getTag() != null) {
                    //之前有选过
                    selectLabels.add((Label) tvPayType.getTag());
                }
                // The dictionary type, title and class name given here come back on the
                // SelectDictTypeEvent and are what the handler below filters on.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_financial_payment", "付款方式", this.getClass().getSimpleName())
                        .setMulti(false).setSelectData(selectLabels)
                        .show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Both the tag and the title must match, so selections made for other holders or other
        // dictionary types leave this form untouched.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            if ("付款方式".equals(event.getTitle())) {
                this.tvPayType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                // Text and tag are set together; checkCondition sends the tag's value, not the
                // displayed text.
                this.tvPayType.setTag(StrOperateUtils.getLabel(event.getLabels()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        if (this.getClass().getSimpleName().equals(event.getFromTag())) {
            // Copies name, card number and account holder from the chosen bank into the three
            // display fields.
            BankBean bankBean = event.getSelectItem();
            this.tvBankName.setText(bankBean.getName());
            this.tvBankNum.setText(bankBean.getCard());
            this.tvOwnerBankName.setText(bankBean.getAccountName());
        }
    }

    /**
     * Contract photos are restored only if a creating overload ran first, so setRequestBean must
     * precede this call for them to appear.
     */
    public void bindData(ResultShIntentionViewBean.DataBean dataBean) {
        if (addImage0 != null) {
            addImage0.setReViewImages(dataBean.getContractPhoto(), true);
        }
        // With a new-intent bean, fields are filled from the AddReceipt data only when the status
        // equals the re-brokerage value; any other status leaves the form as it was.
        if (requestSaveNewIntentBean != null) {
            //补佣
            if ("sh_status_write_add_brokerage_again".equals(dataBean.getStatus())) {
                addImage1.setReViewImages(dataBean.getAddReceiptPhoto(), true);
                tvPayType.setText(dataBean.getAddReceiptPayMethodLabel());
                tvPayType.setTag(new Label().setValue(dataBean.getAddReceiptPayMethod()).setLabel(dataBean.getAddReceiptPayMethodLabel()));
                tvBankName.setText(dataBean.getAddReceiptBeneficiaryBank());
                tvBankNum.setText(dataBean.getAddReceiptCard());
                etPayAccount.setText(dataBean.getAddReceiptPayMoney());
                tvPayDate.setText(DateUtil.convertDate(dataBean.getAddReceiptPayDate(), DateUtil.yyyyMMdd));
                etPayUser.setText(dataBean.getAddReceiptPayer());
                etOther.setText(dataBean.getAddReceiptRemarks());
                tvOwnerBankName.setText(dataBean.getAddReceiptAccountName());
            }
        } else {
            // Every other mode fills the form from the plain receipt fields.
            addImage1.setReViewImages(dataBean.getReceiptPhoto(), true);
            tvPayType.setText(dataBean.getReceiptPayMethodLabel());
            tvPayType.setTag(new Label().setValue(dataBean.getReceiptPayMethod()).setLabel(dataBean.getReceiptPayMethodLabel()));
            tvBankName.setText(dataBean.getReceiptBeneficiaryBank());
            tvBankNum.setText(dataBean.getReceiptCard());
            etPayAccount.setText(dataBean.getReceiptPayMoney());
            tvPayDate.setText(DateUtil.convertDate(dataBean.getReceiptPayDate(), DateUtil.yyyyMMdd));
            etPayUser.setText(dataBean.getReceiptPayer());
            etOther.setText(dataBean.getReceiptRemarks());
            tvOwnerBankName.setText(dataBean.getReceiptAccountName());
        }
    }

    /**
     * A null result leaves the form unchanged.
     */
    public void bindData(ResultBackEarnest dataBean) {
        if (dataBean != null) {
            addImage1.setReViewImages(dataBean.getPhoto(), true);
            tvPayType.setText(dataBean.getPayMethodLabel());
            tvPayType.setTag(new Label().setValue(dataBean.getPayMethod()).setLabel(dataBean.getPayMethodLabel()));
            tvBankName.setText(dataBean.getBeneficiaryBank());
            tvBankNum.setText(dataBean.getCard());
            etPayAccount.setText(dataBean.getPayMoney());
            // A missing pay date is replaced with an empty string before conversion, and splitting
            // on the first space keeps only the day part of a date-time value.
            tvPayDate.setText(DateUtil.convertDate(StrOperateUtils.handleEmptyData(dataBean.getPayDate(), ""), DateUtil.yyyyMMdd).split(" ")[0]);
            etPayUser.setText(dataBean.getPayer());
            // The deposit result has no remarks, so the remarks field is cleared.
            etOther.setText("");
            tvOwnerBankName.setText(dataBean.getAccountName());
        }
    }

    /**
     * Sets the contract-save target and shows the remarks row; no contract photo picker is created
     * in this mode.
     */
    public void setRequestBean(RequestShIntentionSaveContractBean bean) {
        requestBean = bean;
        UIUtils.setVisibility(View.VISIBLE, llOther);
    }

    /**
     * Deposit returns hide the remarks row and add no contract photo picker.
     */
    public void setRequestBean(RequestAddReturnDepositBean bean) {
        requestAddReturnDepositBean = bean;
        UIUtils.setVisibility(View.GONE, llOther);
    }

    public void setRequestBean(RequestSaveIntentionInfoBean bean) {
        addIntentionInfoRequestBean = bean;
        // The contract picker is given 102 where the receipt picker has 101, keeping the two
        // pickers' codes distinct.
        addImage0 = new AddImageHolder(_activity)
                .setTitle("上传承购(租)合同照片", 102, null, 0xFF253747)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, TDevice.dpToPixel(10), 0, 0);
        addImage0.setTitleConcatText("*", 0xFFFE5B29);
        // Inserting at index 0 places the contract picker above the receipt picker added during
        // layout; each call inserts another view and replaces the reference held in addImage0.
        llAddPicContent.addView(addImage0.getRoot(), 0);
        UIUtils.setVisibility(View.VISIBLE, llOther);//引用该类同时需要显示Other项
    }

    public void setRequestBean(RequestSaveNewIntentBean bean) {
        requestSaveNewIntentBean = bean;
        addImage0 = new AddImageHolder(_activity)
                .setTitle("上传承购(租)合同照片", 102, null, 0xFF253747)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, TDevice.dpToPixel(10), 0, 0);
        addImage0.setTitleConcatText("*", 0xFFFE5B29);
        llAddPicContent.addView(addImage0.getRoot(), 0);
        // The new-intent mode hides the remarks row, so remarks written from checkCondition are
        // whatever etOther already holds.
        UIUtils.setVisibility(View.GONE, llOther);
    }

    public void setRequestBean(RequestConfirmIntentBean bean) {
        // Also switches the date picker to its unbounded variant, provided the picker has not been
        // built yet.
        requestConfirmIntentBean = bean;
        addImage0 = new AddImageHolder(_activity)
                .setTitle("上传承购(租)合同照片", 102, null, 0xFF253747)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, TDevice.dpToPixel(10), 0, 0);
        addImage0.setTitleConcatText("*", 0xFFFE5B29);
        llAddPicContent.addView(addImage0.getRoot(), 0);
        UIUtils.setVisibility(View.VISIBLE, llOther);//引用该类同时需要显示Other项
    }

}
