/*
 * Builds and runs the footer of a pay-application list: a reason box with a character counter, a
 * total-amount field, a payee-account chooser, a payment-method picker, a payee name with
 * autocomplete from stored unit accounts, and an attachment section handed to AddImageHolder. The
 * payment-method label decides which of llBankContent, llWeChatNo and llAliPayNo is shown. The
 * owner passes in a shared RequestAddPayApplyBean through setRequestBean. checkCondition validates
 * the visible inputs and writes them into that bean, while the attachment upload callback writes
 * the file paths. Payment-method choices come back as SelectDictTypeEvent on the event bus, which
 * is registered only while the view is attached, and setAdapter keeps the total in step with the
 * item list's amounts.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddPayApplyBean;
import com.cyleto.erp.bean.ResultPayApplyDetailBean;
import com.cyleto.erp.bean.ViewAddPayApplyBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.comm.SelectTypeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPayApplyFootHolder extends BaseCycleHolder {

    private AddImageHolder holder; //添加图片的控制器
    private ArrayList<Label> receiptTypeData; //付款方式的数据
    /**
     * Shared request object filled by checkCondition and by the upload callback; it must be set
     * through setRequestBean before either runs, since both dereference it.
     */
    private RequestAddPayApplyBean requestBean;
    /**
     * Stored unit accounts of the current user, loaded in onLayoutBefore; onLayoutAfter builds the
     * payee autocomplete from them and skips that step when the list is null or empty.
     */
    private List<DbUnitAccountBean> accounts;

    public AddPayApplyFootHolder(Context activity) {
        super(activity);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // Because the holder is registered only while attached, payment-method selections made
        // while the view is detached never reach onEventMainThread.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        EventBusUtil.unregister(this);
    }

    public AddPayApplyFootHolder(Context activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Looks up the accounts by the user_id property of the saved user; onLayoutAfter reads
        // this list, so it has to be loaded first.
        accounts = DaoOperate.getInstance().getDbUserDetailBeans(SpUtil.getProperty(SpHelper.getUser(), "user_id",""));
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_pay_apply_foot_holder;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The attachment section is built inside llPicContent, so the bound views must already
        // exist here; setUpLoadFileListener, setUpLoadFileStartListener, getSelectFileSize and
        // submitPic all dereference holder and depend on this step having run.
        holder = new AddImageHolder(_activity, llPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        holder.setTitle("添加附件").setTitleStyle(0xFF253747, 16)
                .setDesc2("(选填，最多能上传10个)").setMaxImageCount(10)
                .setRequestCode(301)
                .showFile()
                .setFileRequestCode(302)
                .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                    // A successful upload stores the paths on requestBean, replacing the null that
                    // checkCondition set, and then passes them to the owner's listener if one was
                    // given.
                    @Override
                    public void upLoadFileSuccess(String paths) {
                        requestBean.setFiles(paths);
                        if (upLoadFileSuccessListener != null)
                            upLoadFileSuccessListener.upLoadFileSuccess(paths);
                    }
                });
        holder.getRecyclerView().setFocusableInTouchMode(false);
        holder.getRecyclerView().requestFocus();

        holder.getFileRecyclerView().setFocusableInTouchMode(false);
        holder.getFileRecyclerView().requestFocus();


        // Account-type options for stlPayAccount; bindData maps a stored account type back onto
        // the same pair, with "1" as the first label and any other value as the second.
        ArrayList<Label> labels = new ArrayList<>();
        labels.add(new Label().setValue("1").setLabel("公账转账"));
        labels.add(new Label().setValue("2").setLabel("个人账户"));
        stlPayAccount.setData(labels);

        // Row visibility follows the Label in tvReceiptType's tag, not the text, so callers must
        // set the tag before the text. Tag value "5" shows only llBankContent, "1" shows only
        // llWeChatNo, and "2" shows only llAliPayNo; any other value, or no tag, hides all three.
        // checkCondition later decides what to validate from exactly these visibilities.
        tvReceiptType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (tvReceiptType.getTag() != null) {
                    Label label = (Label) tvReceiptType.getTag();
                    if ("5".equals(label.value)) { //银行
                        UIUtils.setVisibility(View.VISIBLE, llBankContent);
                        UIUtils.setVisibility(View.GONE, llAliPayNo, llWeChatNo);
                    } else if ("1".equals(label.value) || "2".equals(label.value)) { //微信，支付宝
                        UIUtils.setVisibility(View.GONE, llBankContent);
                        if ("1".equals(label.value)) {
                            UIUtils.setVisibility(View.VISIBLE, llWeChatNo);
                            UIUtils.setVisibility(View.GONE, llAliPayNo);
                        } else {
                            UIUtils.setVisibility(View.VISIBLE, llAliPayNo);
                            UIUtils.setVisibility(View.GONE, llWeChatNo);
                        }
                    } else {
                        UIUtils.setVisibility(View.GONE, llBankContent, llWeChatNo, llAliPayNo);
                    }
                } else {
                    UIUtils.setVisibility(View.GONE, llBankContent, llWeChatNo, llAliPayNo);
                }
            }
        });

        // Payee names fill the drop-down list, and the map lets an exact name find its account.
        // Accounts with an empty unit name are skipped; if two share a name, the list shows both
        // but the map keeps the later one.
        if (accounts != null && accounts.size() > 0) {
            ArrayMap<String, DbUnitAccountBean> map = new ArrayMap<>();
            ArrayList<String> accountList = new ArrayList<>();
            for (DbUnitAccountBean accountBean : accounts) {
                if (!TextUtils.isEmpty(accountBean.getUnitName())) {
                    accountList.add(accountBean.getUnitName());
                    map.put(accountBean.getUnitName(), accountBean);
                }
            }
            //适配器
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(_activity, R.layout.item_login_account, R.id.tv, accountList);
            //设置适配器
            etUnitName.setAdapter(arrayAdapter);

            // Runs on every edit but fills fields only when the whole text equals a stored name,
            // as after picking a suggestion; partial text leaves the bank, llAliPayNo and
            // llWeChatNo inputs untouched.
            etUnitName.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (!TextUtils.isEmpty(s.toString())) {
                        DbUnitAccountBean bean = map.get(s.toString());
                        if (bean != null) {
                            etBankName.setText(bean.getUnitBank());
                            etBankNum.setText(bean.getUnitBankNo());
                            etBankAddress.setText(bean.getUnitBankSubBranch());
                            etAliPayNo.setText(bean.getAliPayNo());
                            etWeChatNo.setText(bean.getWeChatNo());
                        }
                    }
                }
            });
        }

        // The limit of 100 matches the denominator shown by the tvSize counter.
        UIUtils.setEtFilters(etOther, 100);
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                tvSize.setText(etOther.getText().length() + "/100");
            }
        });
        // Initial update so the counter is right before any typing; text that is already present
        // shows its length straight away.
        tvSize.setText(etOther.getText().length() + "/100");
    }

    /**
     * Optional owner callback for finished attachment uploads; it may stay null.
     */
    private UpLoadFileSuccessListener upLoadFileSuccessListener;

    public void setUpLoadFileSuccessListener(UpLoadFileSuccessListener upLoadFileSuccessListener) {
        this.upLoadFileSuccessListener = upLoadFileSuccessListener;
    }

    /**
     * The total is recomputed when the soft keyboard hides, after an amount has been edited, and
     * on whole-data change notifications. The observer overrides only onChanged, so item-range
     * notifications do not trigger a recompute.
     */
    public void setAdapter(SimpleBaseRecyclerAdapter adapter) {
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {

            }

            @Override
            public void onKeyBoardHide(int height) {
                setTotalAmount(adapter);
            }
        });

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                setTotalAmount(adapter);
            }
        });
    }

    /**
     * Sums the payAmount of every item, counting an empty amount as "0". For example, items with
     * "10.5", an empty amount and "2" give the list ["10.5", "0", "2"], which Func.calculationAdd
     * combines, and the result is written with toPlainString. Every item must be a
     * ViewAddPayApplyBean, or the cast fails.
     */
    private void setTotalAmount(SimpleBaseRecyclerAdapter adapter) {
        ArrayList<String> list = new ArrayList<>();
        for (Object o : adapter.getData()) {
            ViewAddPayApplyBean bean = (ViewAddPayApplyBean) o;
            String handleEmptyData = StrOperateUtils.handleEmptyData(bean.getPayAmount(), "0");
            list.add(handleEmptyData);
        }
        etTotalAmount.setText(Func.calculationAdd(list).toPlainString());
    }

    @OnClick(value = {R.id.tvReceiptType})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.tvReceiptType: //付款方式
                // The holder's simple class name is passed as the dialog's tag so that
                // onEventMainThread accepts only the answer to its own dialog; the current label
                // is preselected when there is one.
                SelectLabelDialog dialog = SelectLabelDialog
                        .getInstance(_activity)
                        .setCurrentLabelType("付款方式", "付款方式", AddPayApplyFootHolder.this.getClass().getSimpleName())
                        .putLabels("付款方式", receiptTypeData)
                        .setMulti(false);
                if (tvReceiptType.getTag() != null) {
                    dialog.setSelectData((Label) tvReceiptType.getTag());
                }
                dialog.show();
                break;
        }
    }

    //判断输入是否完整
    @Override
    public boolean checkCondition() {
        // Files are cleared first so that an old path list does not survive; the upload success
        // callback writes the new paths.
        requestBean.setFiles(null);
        List<SelectTypeBean> data = stlPayAccount.getSelectData();
        String totalAmount = etTotalAmount.getText().toString().trim();
        String other = etOther.getText().toString().trim();
        String receiptType = tvReceiptType.getText().toString().trim();
        String unitName = etUnitName.getText().toString().trim();

        // Checks run in a fixed order, and only the first missing field is reported, using that
        // field's hint as the message.
        if (TextUtils.isEmpty(other)) {
            ToastUtil.showToast(etOther.getHint().toString());
        } else if (TextUtils.isEmpty(receiptType)) {
            ToastUtil.showToast(tvReceiptType.getHint().toString());
        } else if (data.size() == 0) {
            ToastUtil.showToast("请选择收款账户");
        } else if (TextUtils.isEmpty(unitName)) {
            ToastUtil.showToast(etUnitName.getHint().toString());
        } else {
            requestBean.setReason(other);
            requestBean.setTotleAmount(totalAmount);
            // Index 0 exists because an empty account selection was rejected above; only the first
            // selection is used.
            requestBean.setAccountType(((Label) stlPayAccount.getSelectData().get(0)).value);
            // The type value comes from the tag; onEventMainThread and bindData set the tag and
            // the text together.
            requestBean.setType(((Label) tvReceiptType.getTag()).value);
            requestBean.setPayeeName(unitName);
            // When the bank row is visible, all three bank fields are required, and the card
            // number becomes the account information.
            if (llBankContent.getVisibility() == View.VISIBLE) {
                String bankName = etBankName.getText().toString().trim();
                String bankNum = etBankNum.getText().toString().trim();
                String bankAddress = etBankAddress.getText().toString().trim();
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showToast(etBankName.getHint().toString());
                    return false;
                }
                if (TextUtils.isEmpty(bankNum)) {
                    ToastUtil.showToast(etBankNum.getHint().toString());
                    return false;
                }
                if (TextUtils.isEmpty(bankAddress)) {
                    ToastUtil.showToast(etBankAddress.getHint().toString());
                    return false;
                }
                requestBean.setBank(bankName);
                requestBean.setAccountInformation(bankNum);
                requestBean.setBankBranch(bankAddress);
            } else {
                // Bank name and branch are cleared whenever the bank row is hidden, so an earlier
                // bank choice is not sent with another payment method.
                requestBean.setBank(null);
                requestBean.setBankBranch(null);
            }
            if (llWeChatNo.getVisibility() == View.VISIBLE) {
                String num = etWeChatNo.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.showToast(etWeChatNo.getHint().toString());
                    return false;
                }
                requestBean.setAccountInformation(num);
            }
            if (llAliPayNo.getVisibility() == View.VISIBLE) {
                String num = etAliPayNo.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.showToast(etAliPayNo.getHint().toString());
                    return false;
                }
                // && binds tighter than ||, so the text is accepted when it is numeric and passes
                // the phone-length check, or when it passes the email check.
                if (RegexUtils.checkNum(num) && RegexUtils.checkPhoneLength(num) || RegexUtils.checkEmail(num)) {
                    requestBean.setAccountInformation(num);
                } else {
                    ToastUtil.showToast("格式错误，仅支持支付宝账号为手机号或邮箱");
                    return false;
                }
            }
            // When no detail row is shown, no account information is sent.
            if (llBankContent.getVisibility() == View.GONE
                    && llWeChatNo.getVisibility() == View.GONE
                    && llAliPayNo.getVisibility() == View.GONE) {
                requestBean.setAccountInformation(null);
            }
            return true;
        }
        return false;
    }

    public void setRequestBean(RequestAddPayApplyBean requestBean) {
        this.requestBean = requestBean;
    }

    @BindView(R.id.tvOther)
    CustomTextView tvOther; //其他描述
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.etTotalAmount)
    EditText etTotalAmount; //总金额
    @BindView(R.id.stlPayAccount)
    SelectTypeLayout stlPayAccount; //支付账户
    @BindView(R.id.tvReceiptType)
    TextView tvReceiptType; //付款方式
    @BindView(R.id.etUnitName)
    AutoCompleteTextView etUnitName; //收款方
    @BindView(R.id.tvIsSalaryCardTitle)
    CustomTextView tvIsSalaryCardTitle; //是否为工资卡
    @BindView(R.id.stlIsSalaryCard)
    SelectTypeLayout stlIsSalaryCard;
    @BindView(R.id.etBankName)
    EditText etBankName; //银行名称
    @BindView(R.id.etBankNum)
    EditText etBankNum; //银行卡号
    @BindView(R.id.etBankAddress)
    EditText etBankAddress; //开户行地址
    @BindView(R.id.llBankContent)
    LinearLayout llBankContent; //上面那三个的外面包裹
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent; //附件外面的包裹

    @BindView(R.id.etAliPayNo)
    EditText etAliPayNo;
    @BindView(R.id.llAliPayNo)
    LinearLayout llAliPayNo;

    @BindView(R.id.etWeChatNo)
    EditText etWeChatNo;
    @BindView(R.id.llWeChatNo)
    LinearLayout llWeChatNo;

    /**
     * Counts the attachments chosen in the image holder, adding chosen files and chosen paths.
     */
    public int getSelectFileSize() {
        return holder.getSelectFile().size() + holder.getSelectPath().size();
    }

    /**
     * Starts the upload by broadcasting the image holder's request code; results come back through
     * the listener set in onLayoutAfter.
     */
    public void submitPic() {
        SubmitImageEvent.getInstance().send(holder.getRequestCode());
    }

    /**
     * Events tagged with another class name belong to other dialogs and are ignored. The tag is
     * set before the text because tvReceiptType's watcher reads the tag when the text changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            if (event.getTitle().equals("付款方式")) {
                tvReceiptType.setTag(StrOperateUtils.getLabel(event.getLabels()));
                tvReceiptType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            }
        }
    }

    /**
     * Writes the total directly; the next setTotalAmount recompute replaces it.
     */
    public void setAllPayAmount(String s) {
        etTotalAmount.setText(s);
    }

    public void setReceiptTypeData(ArrayList<Label> data) {
        this.receiptTypeData = data;
    }

    /**
     * This and setUpLoadFileStartListener pass through to the image holder, so both must be called
     * after onLayoutAfter.
     */
    public void setUpLoadFileListener(UpLoadFileFailureListener upLoadFileFailureListener) {
        this.holder.setUpLoadFileListener(upLoadFileFailureListener);
    }

    public void setUpLoadFileStartListener(UpLoadFileStartListener upLoadFileStartListener) {
        this.holder.setUpLoadFileStartListener(upLoadFileStartListener);
    }

    /**
     * Fills the footer from a saved application. etUnitName is set before the detail fields, so if
     * its watcher fills them from a stored account, the saved values written afterwards win. Type
     * "1" fills etWeChatNo, "2" fills etAliPayNo, and any other type fills the three bank fields.
     */
    public void bindData(ResultPayApplyDetailBean.DataBean data) {
        ResultPayApplyDetailBean.PaymentApplyBean paymentApply = data.getPaymentApply();
        if (paymentApply != null) {
            etOther.setText(paymentApply.getReason());
            etTotalAmount.setText(paymentApply.getTotleAmount());
            tvReceiptType.setTag(new Label().setValue(paymentApply.getType()).setLabel(paymentApply.getTypeLabel()));
            tvReceiptType.setText(paymentApply.getTypeLabel());
            etUnitName.setText(paymentApply.getPayeeName());
            if ("1".equals(paymentApply.getType())) {
                etWeChatNo.setText(paymentApply.getAccountInformation());
            } else if ("2".equals(paymentApply.getType())) {
                etAliPayNo.setText(paymentApply.getAccountInformation());
            } else {
                etBankName.setText(paymentApply.getBank());
                etBankNum.setText(paymentApply.getAccountInformation());
                etBankAddress.setText(paymentApply.getBankBranch());
            }
            holder.setReView(paymentApply.getFiles(), true);
            String s = "1".equals(paymentApply.getAccountType()) ? "公账转账" : "个人账户";
            stlPayAccount.setSelectData(new Label().setValue(paymentApply.getAccountType()).setLabel(s));
        }
    }
}
