/*
 * Form holder for a deposit loan payout: company balance, loan matter, amount, date, payment
 * method, payee, bank, account number, remark and attachments. setReView fills the fields from an
 * AgentDetailBean. The date picker and the label dialog change date and method. checkCondition
 * validates the fields in order and copies them into a RequestEditFrontMoneyBean when one was
 * given. The method dialog replies through a SelectDictTypeEvent, which reaches onEventMainThread
 * only while the view is attached, because EventBus registration follows the attach and detach
 * callbacks.
 */
package com.cyleto.erp.fragment;

import android.content.Context;
import android.text.InputType;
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
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.AgentDetailBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestEditFrontMoneyBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDepositLoanHolder extends BaseCycleHolder<AgentDetailBean> {
    @BindView(R.id.tvBalanceTitle)
    CustomTextView tvBalanceTitle;
    @BindView(R.id.etBalance)
    EditText etBalance;
    @BindView(R.id.llBalanceContent)
    LinearLayout llBalanceContent;
    @BindView(R.id.tvLoanOtherTitle)
    CustomTextView tvLoanOtherTitle;
    @BindView(R.id.etLoanOther)
    EditText etLoanOther;
    @BindView(R.id.llLoanOtherContent)
    LinearLayout llLoanOtherContent;
    @BindView(R.id.tvLoanAccountTitle)
    CustomTextView tvLoanAccountTitle;
    @BindView(R.id.etLoanAccount)
    EditText etLoanAccount;
    @BindView(R.id.tvLoanDateTitle)
    CustomTextView tvLoanDateTitle;
    @BindView(R.id.tvLoanDate)
    TextView tvLoanDate;
    @BindView(R.id.tvLoanTypeTitle)
    CustomTextView tvLoanTypeTitle;
    @BindView(R.id.tvLoanType)
    TextView tvLoanType;
    @BindView(R.id.tvReceiptUserNameTitle)
    CustomTextView tvReceiptUserNameTitle;
    @BindView(R.id.etReceiptUserName)
    EditText etReceiptUserName;
    @BindView(R.id.llReceiptUserNameContent)
    LinearLayout llReceiptUserNameContent;
    @BindView(R.id.tvReceiptBankTitle)
    CustomTextView tvReceiptBankTitle;
    @BindView(R.id.etReceiptBank)
    EditText etReceiptBank;
    @BindView(R.id.llReceiptBankContent)
    LinearLayout llReceiptBankContent;
    @BindView(R.id.tvReceiptBankNumTitle)
    CustomTextView tvReceiptBankNumTitle;
    @BindView(R.id.etReceiptBankNum)
    EditText etReceiptBankNum;
    @BindView(R.id.llReceiptBankNumContent)
    LinearLayout llReceiptBankNumContent;
    @BindView(R.id.tvOtherTitle)
    CustomTextView tvOtherTitle;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.llAddPicContent)
    LinearLayout llAddPicContent;
    /**
     * Created in onLayoutAfter; setReView and getAddImage1 rely on it existing by then.
     */
    private AddImageHolder addImage1;
    /**
     * Reused buffer that holds the current selection passed to the label dialog.
     */
    private ArrayList<Label> selectLabels;

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Registration lets the label dialog's SelectDictTypeEvent reach onEventMainThread;
        // unregistering on detach stops delivery to a view that is off screen.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public AddDepositLoanHolder(Context context) {
        super(context);
    }

    public AddDepositLoanHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_deposit_loan;
    }


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        selectLabels = new ArrayList<>();
    }

    public AddImageHolder getAddImage1(){
        return addImage1;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The attachment picker is hosted inside llAddPicContent.
        addImage1 = new AddImageHolder(_activity, llAddPicContent).setTitle("上传附件", 300, null, -14338233).setRootBg(R.drawable.base_bg_with_top_line_dcdee0).setRootPadding(0, TDevice.dpToPixel(10), 0, 0);
        UIUtils.setEtFilters(etOther, 100);
        String title = "本单暂存公司余额 (元)*";
        // The ranges cover the trailing asterisk and the unit suffix. The title has 13 chars, so
        // they are 12..13 for "*" and 8..12 for " (元)".
        UIUtils.setSpannableString(tvBalanceTitle, title, -107735, 12, title.length() - 1, title.length(), 8, title.length() - 1);
        title = "放款金额 (元)*";
        // Same pattern: the title has 9 chars, so the ranges are 8..9 for "*" and 4..8 for " (元)".
        UIUtils.setSpannableString(tvLoanAccountTitle, title, -107735, 12, title.length() - 1, title.length(), 4, title.length() - 1);
        tvLoanOtherTitle.setConcatText("*", -107735);
        tvLoanDateTitle.setConcatText("*", -107735);
        tvLoanTypeTitle.setConcatText("*", -107735);
        tvReceiptUserNameTitle.setConcatText("*", -107735);
        tvReceiptBankTitle.setConcatText("*", -107735);
        tvReceiptBankNumTitle.setConcatText("*", -107735);
        // Sets a numeric input type on the account number field.
        etReceiptBankNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @OnClick({R.id.tvLoanType, R.id.tvLoanDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLoanDate:
                // The picker is built only once, seeded with the date text present at the first
                // tap; later taps reuse it. The chosen date is written back in DateUtil.yyyyMMdd
                // form.
                if (pickerView2 == null) {
                    pickerView2 = UIUtils.createTimePicker(_activity, "放款时间", tvLoanDate.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvLoanDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                }
                pickerView2.show();
                break;
            case R.id.tvLoanType:
                // The buffer is cleared and then seeded with the current tag, so the single-choice
                // dialog opens with the existing method preselected.
                selectLabels.clear();
                if (tvLoanType.getTag() != null) {
                    selectLabels.add((Label) tvLoanType.getTag());
                }
                // The simple class name is passed as the tag so onEventMainThread can tell this
                // holder's reply apart from others.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_lend_paytype", "放款方式", getClass().getSimpleName()).setMulti(false).setSelectData(selectLabels).show();
                break;
        }
    }

    @Override
    public boolean checkCondition() {
        String balance = etBalance.getText().toString().trim();
        String loanOther = etLoanOther.getText().toString().trim();
        String loanAccount = etLoanAccount.getText().toString().trim();
        String loanDate = tvLoanDate.getText().toString().trim();
        String loanType = tvLoanType.getText().toString().trim();
        String receiptUserName = etReceiptUserName.getText().toString().trim();
        String receiptBank = etReceiptBank.getText().toString().trim();
        String receiptBankNum = etReceiptBankNum.getText().toString().trim();
        String other = etOther.getText().toString().trim();
        // Validation is nested. The balance must be non-empty and pass RegexUtils.checkAmount;
        // otherwise control falls through to the last toast. Example: "abc" is not empty, so it
        // shows the format message and returns false.
        if (!(TextUtils.isEmpty(balance) || !RegexUtils.checkAmount(balance))) {
            if (TextUtils.isEmpty(loanOther)) {
                ToastUtil.showToast("请输入放款事项");
                return false;
            }
            // The loan amount gets the same two-part check; a failure drops to the toast just
            // after this block.
            if (!(TextUtils.isEmpty(loanAccount) || !RegexUtils.checkAmount(loanAccount))) {
                if (TextUtils.isEmpty(loanDate)) {
                    ToastUtil.showToast("请选择放款时间");
                    return false;
                }
                if (TextUtils.isEmpty(loanType)) {
                    ToastUtil.showToast("请选择放款方式");
                    return false;
                }
                if (TextUtils.isEmpty(receiptUserName)) {
                    ToastUtil.showToast("请输入收款人名称");
                    return false;
                }
                if (TextUtils.isEmpty(receiptBank)) {
                    ToastUtil.showToast("请输入开户银行名称");
                    return false;
                }
                if (TextUtils.isEmpty(receiptBankNum)) {
                    ToastUtil.showToast("请输入银行账号");
                    return false;
                } else {
                    // Without a request bean the form still counts as valid, but nothing is
                    // copied.
                    if (requestBean != null) {
                        requestBean.getPayEarnest().setCompanyBalance(balance);
                        requestBean.getPayEarnest().setPay(loanAccount);
                        requestBean.getPayEarnest().setMatters(loanOther);
                        requestBean.getPayEarnest().setPayDate(loanDate);
                        // The method is stored as the tag Label's value, not the text shown.
                        requestBean.getPayEarnest().setPayType(((Label) (tvLoanType.getTag())).value);
                        requestBean.getPayEarnest().setComment(other);
                        requestBean.getPayEarnest().setBeneficalBank(receiptBank);
                        requestBean.getPayEarnest().setAccount(receiptUserName);
                        requestBean.getPayEarnest().setCard(receiptBankNum);
                    }
                    return true;
                }
            }
            ToastUtil.showToast(TextUtils.isEmpty(loanAccount) ? "请输入放款金额" : "请输入正确的金额且只可保留2位小数!");
            return false;
        }
        ToastUtil.showToast(TextUtils.isEmpty(balance) ? "请输入暂存暂存公司余额" : "请输入正确的金额且只可保留2位小数!");
        return false;
    }

    @Override
    public void setReView(AgentDetailBean data) {
        super.setReView(data);
        if (data != null && data.getData() != null && data.getData().getPayEarnest() != null) {
            // The stored date is reformatted to yyyy-MM-dd for display.
            String payDate = DateUtil.convertDate(data.getData().getPayEarnest().getPayDate(), "yyyy-MM-dd");
            etBalance.setText(data.getData().getPayEarnest().getCompanyBalance());
            etLoanOther.setText(data.getData().getPayEarnest().getMatters());
            etLoanAccount.setText(data.getData().getPayEarnest().getPay());
            tvLoanDate.setText(payDate);
            etReceiptUserName.setText(data.getData().getPayEarnest().getAccount());
            etReceiptBank.setText(data.getData().getPayEarnest().getBeneficalBank());
            etReceiptBankNum.setText(data.getData().getPayEarnest().getCard());
            etOther.setText(data.getData().getPayEarnest().getComment());

            // Attachments are restored only when a photo string is present.
            if (!TextUtils.isEmpty(data.getData().getPayEarnest().getPhoto())) {
                addImage1.setReViewImages(data.getData().getPayEarnest().getPhoto(), true);
            }
            tvLoanType.setText(data.getData().getPayEarnest().getPayTypeLabel());
            // The tag is rebuilt as a Label, so checkCondition can read its value even if the user
            // never reopens the dialog.
            tvLoanType.setTag(new Label().setValue(data.getData().getPayEarnest().getPayType()).setLabel(data.getData().getPayEarnest().getPayTypeLabel()));
        }
    }

    private TimePickerView pickerView2;
    /**
     * The target of checkCondition's copy; it is set through setRequestBean and may stay null.
     */
    private RequestEditFrontMoneyBean requestBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // A reply is handled only when the tag matches this class, at least one label was chosen
        // and the title is the payment-method dialog's.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getLabels().size() > 0) {
                if (event.getTitle().equals("放款方式")) {
                    tvLoanType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
                    // The tag stores the chosen Label so checkCondition can submit its value.
                    tvLoanType.setTag(StrOperateUtils.getLabel(event.getLabels()));
                }
            }
        }
    }

    public void setRequestBean(RequestEditFrontMoneyBean requestBean) {
        this.requestBean = requestBean;
    }
}
