/*
 * Footer of the add-reimbursement list. It sums the item rows of a bound adapter into a total
 * amount and a total count, then offsets the total against the selected loan's surplus to derive
 * the real amount and the pay type. It shows the receipt-bank section only while the pay type tag
 * is "5", and it checks and copies the footer fields into a caller-owned request bean. The adapter
 * must be bound before any total is computed, and onLayoutAfter must run before setData because it
 * creates the image holder. The request bean must be bound before checkCondition runs. Loan and
 * pay-type choices arrive as bus events, and the footer gets them only while it is attached.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddReimburseBean;
import com.cyleto.erp.bean.ResultGetPassBorrowListBean;
import com.cyleto.erp.bean.ResultReimburseBean;
import com.cyleto.erp.bean.ResultReimburseFormBean;
import com.cyleto.erp.bean.ViewAddReimburseBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectLoanWriteOffListEvent;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddReimburseFootHolder extends BaseHolder {

    @BindView(R.id.tvLoanWriteOff)
    TextView tvLoanWriteOff;
    @BindView(R.id.tvRealMoneyTitle)
    CustomTextView tvRealMoneyTitle;
    @BindView(R.id.etRealMoney)
    EditText etRealMoney;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.llBankContent)
    LinearLayout llBankContent;
    @BindView(R.id.tvTotalMoneyTitle)
    CustomTextView tvTotalMoneyTitle;
    @BindView(R.id.etTotalMoney)
    EditText etTotalMoney;
    @BindView(R.id.tvTotalNumTitle)
    CustomTextView tvTotalNumTitle;
    @BindView(R.id.etTotalNum)
    EditText etTotalNum;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.llIsSalaryCard)
    LinearLayout llIsSalaryCard;
    @BindView(R.id.tvIsSalaryCardTitle)
    CustomTextView tvIsSalaryCardTitle;
    @BindView(R.id.stlIsSalaryCard)
    SelectTypeLayout stlIsSalaryCard;
    @BindView(R.id.etReceiptUser)
    AutoCompleteTextView etReceiptUser;
    @BindView(R.id.llReceiptBank)
    LinearLayout llReceiptBank;
    @BindView(R.id.etReceiptBank)
    EditText etReceiptBank;
    @BindView(R.id.llReceiptCard)
    LinearLayout llReceiptCard;
    @BindView(R.id.etReceiptCard)
    EditText etReceiptCard;
    @BindView(R.id.llReceiptBankBranch)
    LinearLayout llReceiptBankBranch;
    @BindView(R.id.etReceiptBankBranch)
    EditText etReceiptBankBranch;
    @BindView(R.id.tvReceiptBankBranchTitle)
    CustomTextView tvReceiptBankBranchTitle;

    private SimpleBaseRecyclerAdapter adapter;

    private AddImageHolder addImage1;
    private ResultGetPassBorrowListBean.ResultPassBorrowItemBean item;
    /**
     * Starts at "0", so with no loan checkCondition takes the real amount as the whole total. Only
     * the loan branch of handlePayType updates it, so it keeps the last loan's surplus after that
     * loan is cleared.
     */
    private String surplusAmount = "0";
    private String userName;
    private String bank;
    private String bankNum;
    private String bankBranch;
    private RequestAddReimburseBean requestData;
    /**
     * Owned by the caller through bindRequestData. checkCondition adds the picked image paths
     * under the image holder's request code.
     */
    private LinkedHashMap<Integer, ArrayList<String>> picMap;
    /**
     * True only while setData runs. The salary-card listener checks it so that restoring a saved
     * form does not overwrite or clear the saved receipt fields.
     */
    private boolean isBindData;


    public AddReimburseFootHolder(Context _activity) {
        super(_activity);
    }

    public AddReimburseFootHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    /**
     * Registering on attach and unregistering on detach means loan and dictionary events only
     * reach this footer while its view is on screen.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_reimburse_foot;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Appends unit suffixes to the three title labels, drawn at size 12 in the form's title
        // colour.
        tvTotalMoneyTitle.setConcatText("（元）", "", 12, 0xFF253747, null);
        tvTotalNumTitle.setConcatText("（张）", "", 12, 0xFF253747, null);
        tvRealMoneyTitle.setConcatText("（元）", "", 12, 0xFF253747, null);

        // Bank visibility follows the tag, not the text. So every path sets the tag before
        // setText, which fires this watcher with the new tag already in place.
        tvPayType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if ("5".equals(tvPayType.getTag())) {
                    UIUtils.setVisibility(View.VISIBLE, llBankContent);

                } else {
                    UIUtils.setVisibility(View.GONE, llBankContent);

                }
            }
        });

        // "Yes" carries value "1" and "No" carries an empty value. "No" is kept as defaultTypeItem
        // so the code can re-select it when salary-card data is missing.
        ArrayList<Label> isSalaryCardLabels = new ArrayList<>();
        isSalaryCardLabels.add(new Label().setLabel("是").setValue("1"));
        final Label defaultTypeItem = new Label().setLabel("否").setValue("");
        isSalaryCardLabels.add(defaultTypeItem);
        stlIsSalaryCard.setData(isSalaryCardLabels);
        stlIsSalaryCard.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // Selecting a salary-card option fills or clears the receipt fields, except while
                // setData restores a saved form (isBindData true), whose own values then stay.
                if (!isBindData) {
                    if ("1".equals(((Label) selectBean).value)) {
                        // Choosing "Yes" needs both the bank and the card number cached by
                        // bindData. Without them a toast asks for manual entry and the selection
                        // falls back to "No". With them the four receipt fields are filled from
                        // the cache and locked.
                        if (TextUtils.isEmpty(bank) || TextUtils.isEmpty(bankNum)) {
                            ToastUtil.showToast("工资卡信息为空,请手动填写");
                            stlIsSalaryCard.setSelectData(defaultTypeItem);

                        } else {
                            etReceiptUser.setText(userName);
                            etReceiptCard.setText(bankNum);
                            etReceiptBank.setText(bank);
                            etReceiptBankBranch.setText(bankBranch);
                            etReceiptUser.setEnabled(false);
                            etReceiptCard.setEnabled(false);
                            etReceiptBank.setEnabled(false);
                            etReceiptBankBranch.setEnabled(false);

                        }

                    } else {
                        etReceiptUser.setText("");
                        etReceiptCard.setText("");
                        etReceiptBank.setText("");
                        etReceiptBankBranch.setText("");
                        etReceiptUser.setEnabled(true);
                        etReceiptCard.setEnabled(true);
                        etReceiptBank.setEnabled(true);
                        etReceiptBankBranch.setEnabled(true);
                    }

                }
            }
        });
        // Deselecting the current option acts like choosing "No": it clears all four receipt
        // fields and makes them editable again.
        stlIsSalaryCard.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                etReceiptUser.setText("");
                etReceiptCard.setText("");
                etReceiptBank.setText("");
                etReceiptBankBranch.setText("");
                etReceiptUser.setEnabled(true);
                etReceiptCard.setEnabled(true);
                etReceiptBank.setEnabled(true);
                etReceiptBankBranch.setEnabled(true);

            }
        });
        stlIsSalaryCard.setSelectData(defaultTypeItem);


        // Request code 301 is the key under which checkCondition stores up to ten attached image
        // paths in picMap.
        addImage1 = new AddImageHolder(_activity, llPicContent)
                .setTitle("附件/说明")
                .setTitleStyle(0xFF253747, 16)
                .setMaxImageCount(10)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, TDevice.dpToPixel(10), 0, 0)
                .setRequestCode(301);
        // Totals are recomputed whenever the soft keyboard hides, which follows typing into the
        // item rows. This needs the adapter to be bound by then.
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {

            }

            @Override
            public void onKeyBoardHide(int height) {
                calculationTotal();
            }
        });
    }

    /**
     * Collects each row's money and count as strings and sums them with Func. For example, rows
     * ("100.5", 1) and ("20", 2) give a total of "120.5" and a count of "3". A zero total or count
     * shows as an empty field. The unformatted total, "0" when nothing is entered, still goes on
     * to handlePayType.
     */
    private void calculationTotal() {
        ArrayList<String> moneys = new ArrayList<>();
        ArrayList<String> nums = new ArrayList<>();
        for (Object strBean : adapter.getData()) {
            ViewAddReimburseBean bean = (ViewAddReimburseBean) strBean;
            moneys.add(bean.getMoney());
            nums.add(bean.getNum());
        }
        String totalMoney = Func.calculationAdd(moneys).toPlainString();
        etTotalMoney.setText(Func.compareTo(totalMoney, "0") == 0 ? "" : totalMoney);
        String totalNum = String.valueOf(Func.calculationAdd(nums).intValue());
        etTotalNum.setText(Func.compareTo(totalNum, "0") == 0 ? "" : totalNum);
        handlePayType(totalMoney);
    }

    /**
     * With no loan chosen, the real amount equals the total, and a pay type locked by an earlier
     * offset is cleared and unlocked. With a loan, compareTo < 1 means the total does not exceed
     * the surplus. Example: surplus 500 and total 300 give real "0" with the pay type forced to
     * tag "6" and locked, with bank details hidden. A total of 800 gives real 300 and unlocks the
     * pay type, clearing it only if it was locked, so a choice the user made by hand is kept.
     */
    private void handlePayType(String totalMoney) {
        if (item == null || TextUtils.isEmpty(item.getId())) {
            etRealMoney.setText(totalMoney);
            if (!tvPayType.isEnabled()) {
                tvPayType.setTag("");
                tvPayType.setText("");
                tvPayType.setEnabled(true);
            }

        } else {
            surplusAmount = item.getSurplusAmount();
            if (Func.compareTo(totalMoney, surplusAmount) < 1) {
                etRealMoney.setText("0");
                tvPayType.setTag("6");
                tvPayType.setText("借款核销抵充");
                tvPayType.setEnabled(false);
                UIUtils.setVisibility(View.GONE, llBankContent);
            } else {
                etRealMoney.setText(Func.calculationSubtract(totalMoney, surplusAmount).toPlainString());
                if (!tvPayType.isEnabled()) {
                    tvPayType.setTag("");
                    tvPayType.setText("");
                    tvPayType.setEnabled(true);
                }
            }
        }
    }

    /**
     * Caches the salary-card details that the "Yes" option copies into the receipt fields. A
     * missing user gives an empty name. A missing reimbursement record leaves bank details unset,
     * so choosing "Yes" only shows the toast.
     */
    public void bindData(ResultReimburseFormBean.DataBean initData) {
        userName = initData.getUser() == null ? "" : initData.getUser().getUserName();
        if (initData.getOaReimburse() != null) {
            bank = initData.getOaReimburse().getBank();
            bankNum = initData.getOaReimburse().getBankNum();
            bankBranch = initData.getOaReimburse().getBankBranch();

        }
    }


    public void bindAdapter(SimpleBaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Restores a saved reimbursement into the footer. The pay type tag is set before its text so
     * the watcher shows or hides bank details correctly. handlePayType then replaces the saved
     * real amount with one derived from the saved total and loan. The receipt section is restored
     * only if it ended up visible.
     */
    public void setData(ResultReimburseBean.OaReimburseBean bean) {
        isBindData = true;
        this.item = bean.getBorrowMoney();
        etTotalMoney.setText(bean.getTotalAmount());
        etTotalNum.setText(bean.getTotalNumber());
        tvLoanWriteOff.setText(item == null ? "" : item.getSn());
        etRealMoney.setText(bean.getRealAmount());
        tvPayType.setTag(bean.getPayType());
        tvPayType.setText(bean.getPayTypeLabel());
        // A saved write-off type stays locked unless handlePayType finds the total now exceeds the
        // loan surplus, in which case it clears and unlocks it.
        if ("6".equals(tvPayType.getTag())) {
            tvPayType.setEnabled(false);
        }
        handlePayType(bean.getTotalAmount());
        if (llBankContent.getVisibility() == View.VISIBLE) {
            // Selects the salary-card option from a Label that holds only the saved value. This is
            // done while isBindData is true, so the listener leaves the saved receipt fields
            // alone.
            if (!TextUtils.isEmpty(bean.getIsPaycard())) {
                stlIsSalaryCard.setSelectData(new Label().setValue(bean.getIsPaycard()));
            }
            etReceiptUser.setText(bean.getBankAccount());
            etReceiptBank.setText(bean.getBank());
            etReceiptCard.setText(bean.getBankNum());
            etReceiptBankBranch.setText(bean.getBankBranch());
            if ("1".equals(bean.getIsPaycard())) {
                etReceiptUser.setEnabled(false);
                etReceiptBank.setEnabled(false);
                etReceiptCard.setEnabled(false);
                etReceiptBankBranch.setEnabled(false);
            } else {
                etReceiptUser.setEnabled(true);
                etReceiptBank.setEnabled(true);
                etReceiptCard.setEnabled(true);
                etReceiptBankBranch.setEnabled(true);
            }
        }

        // Reloads the saved attachment paths into the image holder before isBindData is reset.
        addImage1.setReViewImages(bean.getAttachedPath(), true);
        isBindData = false;
    }


    /**
     * The loan choice comes back as a SelectLoanWriteOffListEvent. The pay-type dialog is tagged
     * with this class's simple name so that its SelectDictTypeEvent can be matched below.
     */
    @OnClick({R.id.tvLoanWriteOff, R.id.tvPayType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLoanWriteOff:
                UIHelper.showSelectLoanWriteOffList(_activity);
                break;
            case R.id.tvPayType:
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("om_custom_payment", "支付方式", this.getClass().getSimpleName())
                        .setMulti(false).setOnSetItemDataChangeListener(new SelectLabelDialog.OnSetItemDataChangeListener() {
                    @Override
                    public void chance(String zidian, List<Label> label) {
                        // Removes the first option with value "6" from the payment dictionary
                        // list, so the write-off type can only be set by handlePayType.
                        if (zidian.equals("om_custom_payment")) {
                            Iterator<Label> iterator = label.iterator();
                            while (iterator.hasNext()) {
                                Label label1 = iterator.next();
                                if ("6".equals(label1.value)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Replaces the chosen loan and recomputes at once, so the pay type may lock or unlock straight
     * after the choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectLoanWriteOffListEvent event) {
        item = event.getSelectItem();
        tvLoanWriteOff.setText(item.getSn());
        calculationTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Events from dialogs opened with other tags are ignored. The tag is set before the text
        // so the watcher sees the new value.
        if (this.getClass().getSimpleName().equals(event.getTag())) {
            tvPayType.setTag(event.getLabelValue());
            tvPayType.setText(event.getLabelTxt());
        }
    }


    /**
     * Recomputes totals first so that every check reads current values, then returns false with a
     * toast at the first missing field. The check order is pay type, then salary-card choice,
     * payee, bank and card number. The bank branch is optional.
     */
    public boolean checkCondition() {
        calculationTotal();
        if (TextUtils.isEmpty(tvPayType.getText().toString().trim())) {
            ToastUtil.showToast("请选择支付方式");
            return false;
        }
        if (llBankContent.getVisibility() == View.VISIBLE) {
            String receiptUser = etReceiptUser.getText().toString().trim();
            String receiptBank = etReceiptBank.getText().toString().trim();
            String receiptCard = etReceiptCard.getText().toString().trim();
            String receiptBankBranch = etReceiptBankBranch.getText().toString().trim();

            if (stlIsSalaryCard.getSelectData().size() == 0) {
                ToastUtil.showToast("请选择是否工资卡");
                return false;
            }
            if (TextUtils.isEmpty(receiptUser)) {
                ToastUtil.showToast("请输入收款人");
                return false;
            }
            if (TextUtils.isEmpty(receiptBank)) {
                ToastUtil.showToast("请输入收款银行");
                return false;
            }
            if (TextUtils.isEmpty(receiptCard)) {
                ToastUtil.showToast("请输入银行卡号");
                return false;
            }
            requestData.setIsPaycard(((Label) stlIsSalaryCard.getSelectData().get(0)).value);
            requestData.setBank(receiptBank);
            requestData.setBankNum(receiptCard);
            requestData.setBankBranch(receiptBankBranch);
            requestData.setBankAccount(receiptUser);
        }
        // Stores the image paths only when at least one is picked. Otherwise any entry already
        // under this code in picMap stays as it was.
        if (addImage1.getSelectPath().size() > 0) {
            picMap.put(addImage1.getRequestCode(), addImage1.getSelectPath());
        }
        requestData.setTotalNumber(etTotalNum.getText().toString().trim());
        requestData.setTotalAmount(etTotalMoney.getText().toString().trim());
        // The real amount is derived again from surplusAmount rather than read from etRealMoney,
        // and the offset is the total minus the real amount. Example: total 800 and surplus 500
        // give real 300 and offset 500. Total 300 gives real 0 and offset 300.
        requestData.setRealAmount(Func.compareTo(requestData.getTotalAmount(), surplusAmount) < 1 ? "0" : Func.calculationSubtract(requestData.getTotalAmount(), surplusAmount).toPlainString());
        requestData.setOffsetAmount(Func.calculationSubtract(requestData.getTotalAmount(), String.valueOf(requestData.getRealAmount())).toPlainString());
        requestData.setPayType((String) tvPayType.getTag());
        // User and office ids come from the stored user preferences and default to empty strings
        // when missing.
        requestData.getUser().setId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
        requestData.getOffice().setId(SpUtil.getProperty(SpHelper.getUser(), "officeId", ""));
        // The loan id is written only when a loan with a non-empty id is chosen.
        if (item != null && !TextUtils.isEmpty(item.getId())) {
            requestData.getBorrowMoney().setId(item.getId());
        }

        return true;
    }

    /**
     * Stores the caller's bean and map, which checkCondition later fills in place.
     */
    public void bindRequestData(RequestAddReimburseBean requestBean, LinkedHashMap<Integer, ArrayList<String>> picMap) {
        this.requestData = requestBean;
        this.picMap = picMap;
    }

}
