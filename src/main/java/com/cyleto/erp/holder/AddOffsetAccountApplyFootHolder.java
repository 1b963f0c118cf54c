/*
 * Drives the footer of an offset-account application form. As the user types the offset amount, it
 * is compared with the loan amount: if higher, a supplement-payment section appears, and if lower,
 * a refund section and a return-voucher uploader appear. The chosen payment method decides which
 * payee rows show. EventBus selection events fill in the payment method and the refund bank.
 * `checkCondition` copies the fields into the shared request bean and queues the two upload
 * holders in `holderMap`. Each upload's success callback then starts the next queued one, or calls
 * the activity's `check()` once the queue is empty.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.AddOffsetAccountApplyActivity;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddOffsetAccountBean;
import com.cyleto.erp.bean.RequestBankBean;
import com.cyleto.erp.bean.ResultReverseApplyEditBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.event.SelectBankEvent;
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
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOffsetAccountApplyFootHolder extends BaseHolder implements UpLoadFileFailureListener, UpLoadFileStartListener {
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.llAddMoneyContent)
    LinearLayout llAddMoneyContent;
    @BindView(R.id.etAddMoney)
    EditText etAddMoney;
    @BindView(R.id.llReturnMoney)
    LinearLayout llReturnMoney;
    @BindView(R.id.etReturnMoney)
    EditText etReturnMoney;
    @BindView(R.id.stlIsSalaryCard)
    SelectTypeLayout stlIsSalaryCard;
    @BindView(R.id.tvMoneyTitle)
    CustomTextView tvMoneyTitle;
    @BindView(R.id.tvAddMoneyTitle)
    CustomTextView tvAddMoneyTitle;
    @BindView(R.id.tvReturnMoneyTitle)
    CustomTextView tvReturnMoneyTitle;
    @BindView(R.id.tvReceiptBankBranchTitle)
    CustomTextView tvReceiptBankBranchTitle;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.llIsSalaryCard)
    LinearLayout llIsSalaryCard;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.etReceiptUser)
    AutoCompleteTextView etReceiptUser;
    @BindView(R.id.etReceiptBank)
    EditText etReceiptBank;
    @BindView(R.id.llReceiptBank)
    LinearLayout llReceiptBank;
    @BindView(R.id.etReceiptCard)
    EditText etReceiptCard;
    @BindView(R.id.llReceiptCard)
    LinearLayout llReceiptCard;
    @BindView(R.id.etReceiptBankBranch)
    EditText etReceiptBankBranch;
    @BindView(R.id.llReceiptBankBranch)
    LinearLayout llReceiptBankBranch;
    @BindView(R.id.etAliPayNo)
    EditText etAliPayNo;
    @BindView(R.id.llAliPayNo)
    LinearLayout llAliPayNo;
    @BindView(R.id.etWeChatNo)
    EditText etWeChatNo;
    @BindView(R.id.llWeChatNo)
    LinearLayout llWeChatNo;
    @BindView(R.id.llAddFileOrPicContent)
    LinearLayout llAddFileOrPicContent;
    @BindView(R.id.tvIsSalaryCardTitle)
    CustomTextView tvIsSalaryCardTitle;
    @BindView(R.id.tvBankNameTitle)
    CustomTextView tvBankNameTitle;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNum)
    TextView tvBankNum;
    @BindView(R.id.tvOwnerBankName)
    TextView tvOwnerBankName;
    @BindView(R.id.tvBankBranch)
    TextView tvBankBranch;
    @BindView(R.id.tvReturnDateTitle)
    CustomTextView tvReturnDateTitle;
    @BindView(R.id.tvReturnDate)
    TextView tvReturnDate;
    private AddImageHolder holder;//冲账发票
    private AddImageHolder holder2;//退回凭证
    /**
     * Kept as a field so `setApply` can reselect this exact instance when a stored salary-card
     * value is empty, matching the label's own value.
     */
    private Label defaultLabel;//默认是否是工资卡
    private ArrayList<Label>payTypeLabels;//收款方式
    private RequestAddOffsetAccountBean requestBean;//提交参数bean

    private TimePickerView pickerView;//时间选择器
    /**
     * Compared against the typed amount on every edit, so `setLoanCount` should be called before
     * the user or `setApply` writes into `etMoney`.
     */
    private String loanCount;//借款金额
    /**
     * Filled in `onLayoutBefore` and read once in `onLayoutAfter` to build the payee-name
     * suggestions.
     */
    private List<DbUnitAccountBean> accounts;
    /**
     * Supplied by the owner through `setCurrentView`; only its selected state is toggled by the
     * upload start and failure callbacks.
     */
    private View currentView;
    /**
     * Shared with the owner via `setHolderMap`; `checkCondition` refills it and the success
     * callbacks drain it one holder at a time.
     */
    private ArrayMap<Integer,AddImageHolder> holderMap;


    public AddOffsetAccountApplyFootHolder(Context context) {
        super(context);
    }

    public AddOffsetAccountApplyFootHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // The subscription lasts only while the view is attached, so selection events posted while
        // it is detached are not received here.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Runs before the layout is bound, so the saved unit accounts for the logged-in user id
        // are ready when `onLayoutAfter` builds the autocomplete adapter.
        accounts = DaoOperate.getInstance().getDbUserDetailBeans(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_offset_account_apply_foot;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        tvMoneyTitle.setConcatText("(元)","-",12, -14338233,null);
        // Recomputed on every edit, so the visible sections always follow the current amount
        // rather than the last submitted one.
        etMoney.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String money = etMoney.getText().toString().trim();
                if(TextUtils.isEmpty(money)){
                    // An empty amount hides both sections and the return-voucher uploader, so
                    // `checkCondition` neither validates nor sends refund or supplement data.
                    UIUtils.setVisibility(View.GONE,llAddMoneyContent,llReturnMoney,holder2.getRoot());
                }else {
                    // Equal amounts need neither a supplement nor a refund, so both sections stay
                    // hidden.
                    if (Func.compareTo(money, loanCount) == 0) {
                        UIUtils.setVisibility(View.GONE, llAddMoneyContent, llReturnMoney, holder2.getRoot());
                    } else if (Func.compareTo(money, loanCount) == 1) {
                        UIUtils.setVisibility(View.VISIBLE, llAddMoneyContent);
                        UIUtils.setVisibility(View.GONE, llReturnMoney, holder2.getRoot());

                        // The raw difference goes into the tag and the formatted one into the
                        // text; `checkCondition` reads the tag, so display formatting never
                        // reaches the request.
                        String addMoney = Func.calculationSubtract(money, loanCount).toPlainString();
                        etAddMoney.setTag(addMoney);
                        etAddMoney.setText(TvUtils.numberStrHandle(addMoney));
                    } else {
                        UIUtils.setVisibility(View.GONE, llAddMoneyContent);
                        // The return-voucher uploader is tied to the refund section, which is why
                        // `checkCondition` only requires vouchers while it is visible.
                        UIUtils.setVisibility(View.VISIBLE, llReturnMoney, holder2.getRoot());

                        // Operands are swapped compared with the supplement branch, so the refund
                        // figure is computed with the loan amount first.
                        String returnMoney = Func.calculationSubtract(loanCount, money).toPlainString();
                        etReturnMoney.setTag(returnMoney);
                        etReturnMoney.setText(TvUtils.numberStrHandle(returnMoney));
                    }
                }
            }
        });
        tvReturnMoneyTitle.setConcatText("(元)","-",12,-14338233,null);
        tvAddMoneyTitle.setConcatText("(元)","-",12,-14338233,null);
        tvReceiptBankBranchTitle.setConcatText("(选填)",-3880500);

        etOther.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Counts trimmed characters, so typing "ab " shows "2/200".
                tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/200"));
            }
        });
        // Sets the counter once for the initial, normally empty, text, because the watcher only
        // fires on later changes.
        tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/200"));

        UIUtils.setEtNumFilters(etMoney);

        //处理图片上传
        holder = new AddImageHolder(_activity, llAddFileOrPicContent);
        holder.setRootPadding(0,0,0,0);//内边距去除
        // The request codes set here identify this holder, both as its key in `holderMap` and in
        // the file request it uses.
        holder.setTitle("上传冲账发票")
                .setTitleStyle(-14338233, 16)
                .setDesc2("(最多能上传10个)")
                .setMaxImageCount(10)
                .setRequestCode(301)
                .showFile()
                .setFileRequestCode(302)
                .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                    @Override
                    public void upLoadFileSuccess(String paths) {
                        // Stores the uploaded paths, removes this holder from the queue, then
                        // either starts the next queued holder or hands control back to the
                        // activity's `check()`.
                        requestBean.setReverseInvoice(paths);
                        holderMap.remove(holder.getRequestCode());
                        if(holderMap.size()>0){
                            // Starts the upload of whichever remaining holder the `ArrayMap`
                            // places first, by broadcasting that holder's request code.
                            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
                        }else {
                            if(_activity instanceof AddOffsetAccountApplyActivity){
                                ((AddOffsetAccountApplyActivity)_activity).check();
                            }
                        }
                    }
                })
                .setUpLoadFileListener(this)
                .setUpLoadFileStartListener(this);

        //处理图片上传
        holder2 = new AddImageHolder(_activity, llAddFileOrPicContent);
        holder2.setRootPadding(0,0,0,0);//内边距去除
        holder2.setTitle("上传退回凭证")
                .setTitleStyle(-14338233, 16)
                .setDesc2("(最多能上传10个)")
                .setMaxImageCount(10)
                .setRequestCode(101)
                .showFile()
                .setFileRequestCode(102)
                .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                    @Override
                    public void upLoadFileSuccess(String paths) {
                        // Same queue step as the invoice holder, writing the result into the
                        // back-certificate field instead.
                        requestBean.setBackCertificate(paths);
                        holderMap.remove(holder2.getRequestCode());
                        if(holderMap.size()>0){
                            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
                        }else {
                            if(_activity instanceof AddOffsetAccountApplyActivity){
                                ((AddOffsetAccountApplyActivity)_activity).check();
                            }
                        }
                    }
                })
                .setUpLoadFileListener(this)
                .setUpLoadFileStartListener(this);
        // Starts hidden; the amount watcher shows it only when the amount falls below the loan
        // amount.
        holder2.getRoot().setVisibility(View.GONE);

        ArrayList<Label>isSalaryCardLabels = new ArrayList<>();
        isSalaryCardLabels.add(new Label().setLabel("是").setValue("1"));
        // "否" and an unselected state both leave `isPayCard` without the "1" value; only "是"
        // triggers autofill below.
        defaultLabel = new Label().setLabel("否").setValue("");
        isSalaryCardLabels.add(defaultLabel);
        stlIsSalaryCard.setData(isSalaryCardLabels);
        stlIsSalaryCard.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectTypeBean) {
                super.onSingleSelect(selectTypeBean);
                // Choosing "是" copies the name, card, bank and branch saved in the user
                // preferences into the payee fields; any other choice clears them.
                if("1".equals(((Label)selectTypeBean).value)){
                    etReceiptUser.setText(SpUtil.getProperty(SpHelper.getUser(),"userName",""));
                    etReceiptCard.setText(SpUtil.getProperty(SpHelper.getUser(),"idCard",""));
                    etReceiptBank.setText(SpUtil.getProperty(SpHelper.getUser(),"payCheck",""));
                    etReceiptBankBranch.setText(SpUtil.getProperty(SpHelper.getUser(),"payOpeningBranch",""));
                }else {
                    etReceiptUser.setText("");
                    etReceiptCard.setText("");
                    etReceiptBank.setText("");
                    etReceiptBankBranch.setText("");
                }
            }
        });
        // Deselecting the single choice clears the same four fields, so autofilled values never
        // outlive the salary-card answer.
        stlIsSalaryCard.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean selectTypeBean) {
                etReceiptUser.setText("");
                etReceiptCard.setText("");
                etReceiptBank.setText("");
                etReceiptBankBranch.setText("");
            }
        });

        // Suggestions are only wired up when saved accounts exist; otherwise `etReceiptUser` is a
        // plain text field.
        if(accounts!=null && accounts.size()>0){
            final ArrayMap<String, DbUnitAccountBean>map = new ArrayMap<>();
            ArrayList<String> accountList = new ArrayList<>();
            for (DbUnitAccountBean accountBean : accounts) {
                // Accounts with a blank unit name are skipped; for duplicate names, the later
                // account overwrites the earlier one in the map.
                if(!TextUtils.isEmpty(accountBean.getUnitName())) {
                    accountList.add(accountBean.getUnitName());
                    map.put(accountBean.getUnitName(), accountBean);
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(_activity,
                    R.layout.item_login_account,
                    R.id.tv,
                    accountList);
            etReceiptUser.setAdapter(adapter);
            etReceiptUser.addTextChangedListener(new TextWatcherAdapter(){
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if(!TextUtils.isEmpty(s.toString())){
                        // Autofill happens only when the text exactly matches a stored unit name,
                        // for example after picking a suggestion; partial input changes nothing.
                        DbUnitAccountBean bean = map.get(s.toString());
                        if(bean!=null){
                            etReceiptBank.setText(bean.getUnitBank());
                            etReceiptCard.setText(bean.getUnitBankNo());
                            etReceiptBankBranch.setText(bean.getUnitBankSubBranch());
                        }
                    }
                }
            });
        }

        // Visibility follows the `Label` in the tag, so callers must set the tag before the text,
        // as the event handler and `setApply` do. The text change is what triggers this watcher.
        tvPayType.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(tvPayType.getTag()!=null){
                    Label label = (Label) tvPayType.getTag();
                    // Value "5" shows the salary-card, bank, branch and card rows; "1" shows only
                    // the WeChat row and "2" only the Alipay row. Any other value, or no tag,
                    // hides them all.
                    if("5".equals(label.value)){
                        UIUtils.setVisibility(View.VISIBLE,llIsSalaryCard,llReceiptBank,llReceiptBankBranch,llReceiptCard);
                        UIUtils.setVisibility(View.GONE,llAliPayNo,llWeChatNo);
                    }else if("1".equals(label.value) || "2".equals(label.value)){
                        UIUtils.setVisibility(View.GONE,llIsSalaryCard,llReceiptBank,llReceiptBankBranch,llReceiptCard);
                        if("1".equals(label.value)){
                            UIUtils.setVisibility(View.VISIBLE,llWeChatNo);
                            UIUtils.setVisibility(View.GONE,llAliPayNo);
                        }else {
                            UIUtils.setVisibility(View.VISIBLE,llAliPayNo);
                            UIUtils.setVisibility(View.GONE,llWeChatNo);
                        }
                    }else {
                        UIUtils.setVisibility(View.GONE,llIsSalaryCard,llReceiptBank,llReceiptBankBranch,llReceiptCard,llWeChatNo,llAliPayNo);
                    }
                }else {
                    UIUtils.setVisibility(View.GONE,llIsSalaryCard,llReceiptBank,llReceiptBankBranch,llReceiptCard,llWeChatNo,llAliPayNo);
                }
            }
        });
    }

    @OnClick({R.id.tvBankName, R.id.tvPayType, R.id.tvReturnDate})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvReturnDate://选择退回时间
                // The picker is created once, so its preset time is the text present at the first
                // tap; later taps reuse it.
                if(pickerView==null) {
                    pickerView = UIUtils.createTimePicker(_activity,
                            "退回时间",
                            tvReturnDate.getText().toString().trim(),
                            DateUtil.yyyyMMddHHmm,
                            new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvReturnDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                                }
                            },
                            new boolean[]{true, true, true, true, true, false});
                }

                pickerView.show();
                break;
            case R.id.tvBankName://选择收款银行
                // The class simple name is passed as the origin tag so the `SelectBankEvent`
                // handler accepts only replies meant for this holder.
                UIHelper.showSelectBank(_activity,new SelectBankBundleBean().setFromTag(getClass().getSimpleName())
                .setSelectType("1"));
                break;
            case R.id.tvPayType://收款方式
                // Nothing opens until `setPayTypeLabels` has supplied the choices; the current tag
                // is passed so the dialog can preselect it.
                if(payTypeLabels!=null) {
                    SelectLabelDialog.getInstance(_activity)
                            .setCurrentLabelType("om_custom_payment", "收款方式", getClass().getSimpleName())
                            .putLabels("om_custom_payment", payTypeLabels)
                            .setMulti(false)
                            .setSelectData((Label) tvPayType.getTag())
                            .show();
                }
                break;
        }
    }

    public void setLoanCount(String loanCount) {
        this.loanCount = loanCount;
    }

    public void setRequestBean(RequestAddOffsetAccountBean requestBean) {
        this.requestBean = requestBean;
    }

    public void setPayTypeLabels(ArrayList<Label> payTypeLabels) {
        this.payTypeLabels = payTypeLabels;
    }

    /**
     * 数据校验
     * @param isSubmit true 提交前校验
     * @return 校验是否通过
     */
    public boolean checkCondition(boolean isSubmit) {
        // With `isSubmit` false, every emptiness check is skipped and the fields are just copied
        // into `requestBean`, so the same method serves both saving and full validation.
        String money = etMoney.getText().toString().trim();//冲账金额
        String payType = tvPayType.getText().toString().trim();//收款方式
        List<SelectTypeBean> selectData = stlIsSalaryCard.getSelectData();//是否是工资卡
        String receiptUser = etReceiptUser.getText().toString().trim();//收款人名称
        String receiptBank = etReceiptBank.getText().toString().trim();//收款银行
        String receiptCard = etReceiptCard.getText().toString().trim();//收款卡号
        String receiptBankBranch = etReceiptBankBranch.getText().toString().trim();//收款支行
        String aliPayNo = etAliPayNo.getText().toString().trim();//支付宝账号
        String weChatNo = etWeChatNo.getText().toString().trim();//微信账号
        String other = etOther.getText().toString().trim();//备注

        if(TextUtils.isEmpty(money) && isSubmit){
            ToastUtil.showToast("请输入冲账金额");
            return false;
        }else {
            requestBean.setReverseAmount(money);
        }
        // The refund section's visibility, set by the amount watcher, decides whether refund data
        // is validated and sent or cleared.
        if(llReturnMoney.getVisibility()==View.VISIBLE){//退款信息校验
            String bankName = tvBankName.getText().toString().trim();
            if(TextUtils.isEmpty(bankName) && isSubmit){
                ToastUtil.showToast("请选择收款银行");
                return false;
            }
            String returnDate = tvReturnDate.getText().toString().trim();
            if(TextUtils.isEmpty(returnDate) && isSubmit){
                ToastUtil.showToast("请选择退回时间");
                return false;
            }

            // Holds the bank id from the last `SelectBankEvent` or `setApply`; without it the bank
            // object is sent as null even if the name text is present.
            String bankId = (String) tvBankName.getTag();

            requestBean.setBackAmount((String)etReturnMoney.getTag());
            if(!TextUtils.isEmpty(bankId)) {
                requestBean.setLendingBeneficiaryBank(new RequestBankBean());
                requestBean.getLendingBeneficiaryBank().setId(bankId);
                requestBean.getLendingBeneficiaryBank().setName(bankName);
                requestBean.getLendingBeneficiaryBank().setCard(tvBankNum.getText().toString().trim());
                requestBean.getLendingBeneficiaryBank().setBranch(tvBankBranch.getText().toString().trim());
                requestBean.getLendingBeneficiaryBank().setAccountName(tvOwnerBankName.getText().toString().trim());
            }else {
                requestBean.setLendingBeneficiaryBank(null);
            }
            // A time picked at minute precision has a different length from the seconds pattern,
            // so ":00" is appended. A value already at that length is sent unchanged.
            requestBean.setLendingDate(TextUtils.isEmpty(returnDate)?null:(returnDate.length()!= DateUtil.yyyyMMddHHmmss.length()?returnDate.concat(":00"):returnDate));
        }else{
            // Clears refund fields left over from an earlier amount, so a switch from refund to
            // supplement does not send stale data.
            requestBean.setLendingBeneficiaryBank(null);
            requestBean.setLendingDate(null);
            requestBean.setBackAmount(null);
        }
        if(llAddMoneyContent.getVisibility()==View.VISIBLE) {//补款信息校验
            requestBean.setRepairAmount((String) etAddMoney.getTag());//补款金额
            if(TextUtils.isEmpty(payType) && isSubmit){
                ToastUtil.showToast("请选择收款方式");
                return false;
            }
            // Sends the label value from the tag, not the displayed text.
            requestBean.setCollectType(tvPayType.getTag()==null?null:((Label)tvPayType.getTag()).value);
            if (llIsSalaryCard.getVisibility() == View.VISIBLE){
                if(selectData.size()==0 && isSubmit){
                    ToastUtil.showToast("请选择是否是工资卡");
                    return false;
                }
                // The first selected item's value is sent; an empty selection sends null.
                requestBean.setIsPayCard(selectData.size()==0?null:((Label)selectData.get(0)).value);
            }else {
                requestBean.setIsPayCard(null);
            }
            if(TextUtils.isEmpty(receiptUser) && isSubmit){
                ToastUtil.showToast("请输入收款人名称");
                return false;
            }
            requestBean.setPayeeName(receiptUser);
            if(llReceiptBank.getVisibility()== View.VISIBLE){
                if(TextUtils.isEmpty(receiptBank) && isSubmit){
                    ToastUtil.showToast("请输入收款银行");
                    return false;
                }
                requestBean.setCollectBank(receiptBank);
            }else {
                requestBean.setCollectBank(null);
            }
            if(llReceiptCard.getVisibility()== View.VISIBLE){
                if(TextUtils.isEmpty(receiptCard) && isSubmit){
                    ToastUtil.showToast("请输入收款卡号");
                    return false;
                }

                // The card, Alipay and WeChat rows all write the same collect-account field; the
                // watcher shows at most one of them, so at most one of these assignments runs.
                requestBean.setCollectAccount(receiptCard);
            }
            if(llAliPayNo.getVisibility()== View.VISIBLE){
                if(TextUtils.isEmpty(aliPayNo) && isSubmit){
                    ToastUtil.showToast("请输入支付宝账号");
                    return false;
                }

                if(!TextUtils.isEmpty(aliPayNo)) {
                    // `&&` binds tighter than `||`, so the value passes as digits of phone length,
                    // or as an email. The format check runs even when not submitting.
                    boolean check = RegexUtils.checkNum(aliPayNo) && RegexUtils.checkPhoneLength(aliPayNo) || RegexUtils.checkEmail(aliPayNo);
                    if (!check) {
                        ToastUtil.showToast("格式错误，仅支持支付宝账号为手机号或邮箱");
                        return false;
                    }
                }
                requestBean.setCollectAccount(aliPayNo);
            }
            if(llWeChatNo.getVisibility()== View.VISIBLE){
                if(TextUtils.isEmpty(weChatNo) && isSubmit){
                    ToastUtil.showToast("请输入微信账号");
                    return false;
                }

                requestBean.setCollectAccount(weChatNo);
            }

            // When none of the three account rows is visible, any account set by an earlier call
            // is cleared.
            if(llAliPayNo.getVisibility()==View.GONE && llWeChatNo.getVisibility()==View.GONE && llReceiptCard.getVisibility()==View.GONE){
                requestBean.setCollectAccount(null);
            }
            if(llReceiptBankBranch.getVisibility()== View.VISIBLE){
                requestBean.setBankBranch(receiptBankBranch);
            }else {
                requestBean.setBankBranch(null);
            }
        }else {
            // With no supplement needed, all payee data is nulled regardless of what the hidden
            // fields still contain.
            requestBean.setRepairAmount(null);//补款金额
            requestBean.setCollectType(null);
            requestBean.setPayeeName(null);
            requestBean.setCollectBank(null);
            requestBean.setCollectAccount(null);
            requestBean.setBankBranch(null);
        }
        if(TextUtils.isEmpty(other) && isSubmit){
            ToastUtil.showToast("请输入备注");
            return false;
        }else {
            requestBean.setRemarks(other);
        }

        // Rebuilt on every call, so the upload queue reflects only the uploaders relevant to the
        // current amount.
        holderMap.clear();
        // Picked files and image paths count together; the invoice holder is queued whenever this
        // check passes, even when it has nothing selected and `isSubmit` is false.
        if(holder.getSelectFile().size()+holder.getSelectPath().size()==0 && isSubmit){
            ToastUtil.showToast("请选择冲账发票");
            return false;
        }else {
            holderMap.put(holder.getRequestCode(), holder);
        }
        // The return-voucher holder is only queued, and only required, while the refund section
        // shows it.
        if(holder2.getRoot().getVisibility()==View.VISIBLE) {
            if(holder2.getSelectFile().size()+holder2.getSelectPath().size()==0 && isSubmit) {
                ToastUtil.showToast("请选择退回凭证");
                return false;
            }else {
                holderMap.put(holder2.getRequestCode(), holder2);
            }
        }
        return true;
    }

    public void setHolderMap(ArrayMap<Integer,AddImageHolder> holderMap) {
        this.holderMap = holderMap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event){
        // Both the origin tag and the dialog title must match, so label selections for other
        // holders or other dictionary types are ignored.
        if(getClass().getSimpleName().equals(event.getTag())){
            if("收款方式".equals(event.getTitle())){
                // The tag is set before the text because the text change fires the payment-type
                // watcher, which reads the tag to choose the visible rows.
                tvPayType.setTag(event.getLabel());
                tvPayType.setText(event.getLabelTxt());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event){
        // Ignores bank selections opened by other screens; the bank id goes into the tag, which
        // `checkCondition` needs in order to send the bank.
        if(getClass().getSimpleName().equals(event.getFromTag())){
            BankBean selectItem = event.getSelectItem();
            tvBankName.setText(selectItem.getName());
            tvBankName.setTag(selectItem.getId());
            tvBankNum.setText(selectItem.getCard());
            tvOwnerBankName.setText(selectItem.getAccountName());
            tvBankBranch.setText(selectItem.getBranch());
        }
    }

    @Override
    public void upLoadFileFailure(String tip) {
        //图片上传失败
        if (currentView != null) {
            // Clears the selected mark set when the upload started; the success path does not
            // clear it here.
            currentView.setSelected(false);
        }
    }

    @Override
    public void upLoadFileStart() {
        if (currentView != null) {
            // Marks the owner-supplied view as selected while an upload is running.
            currentView.setSelected(true);
        }
    }

    public void setCurrentView(View currentView) {
        this.currentView = currentView;
    }

    public void setApply(ResultReverseApplyEditBean.ReverseApplyBean apply) {
        // Setting the amount fires the watcher, which picks the refund or supplement section, so
        // `setLoanCount` must come first for the right sections to show.
        etMoney.setText(apply.getReverseAmount());
        BankBean bankBean = apply.getLendingBeneficiaryBank();//银行信息
        if(bankBean!=null){
            tvBankName.setText(bankBean.getName());
            tvBankName.setTag(bankBean.getId());
            tvBankNum.setText(bankBean.getCard());
            tvOwnerBankName.setText(bankBean.getAccountName());
            tvBankBranch.setText(bankBean.getBranch());
        }
        if(!TextUtils.isEmpty(apply.getLendingDate())){
            // A value with the seconds-pattern length and a colon is parsed and shown at minute
            // precision; otherwise the conversion is left to `DateUtil` directly.
            if(apply.getLendingDate().length()==DateUtil.yyyyMMddHHmmss.length() && apply.getLendingDate().contains(":")){
                long l = DateUtil.convertTimeToLong(apply.getLendingDate(), DateUtil.yyyyMMddHHmmss);
                // A zero result is treated as a failed parse, and the raw stored string is shown
                // instead.
                if(l!=0){
                    tvReturnDate.setText(DateUtil.convertDate(l, DateUtil.yyyyMMddHHmm));
                }else {
                    tvReturnDate.setText(apply.getLendingDate());
                }
            }else {
                tvReturnDate.setText(DateUtil.convertDate(apply.getLendingDate(), DateUtil.yyyyMMddHHmm));
            }
        }
        // Tag first, then text, so the payment-type watcher shows the rows that the account checks
        // below rely on.
        tvPayType.setTag(new Label().setValue(apply.getCollectType()).setLabel(apply.getCollectTypeLabel()));
        tvPayType.setText(apply.getCollectTypeLabel());
        // Null clears the selection and an empty value reselects the stored default "否" instance.
        // Any other value selects a new `Label` built from that value.
        if(apply.getIsPayCard()==null){
            stlIsSalaryCard.setSelectData((SelectTypeBean) null);
        }else if("".equals(apply.getIsPayCard())){
            stlIsSalaryCard.setSelectData(defaultLabel);
        }else {
            stlIsSalaryCard.setSelectData(new Label().setValue(StrOperateUtils.handleEmptyData(apply.getIsPayCard(),"")));
        }
        etReceiptUser.setText(apply.getPayeeName());
        etReceiptBank.setText(apply.getCollectBank());
        etReceiptBankBranch.setText(apply.getBankBranch());
        // The stored account is routed to whichever account row the payment type made visible; if
        // none is visible, it is not shown.
        if(llAliPayNo.getVisibility()==View.VISIBLE){
            etAliPayNo.setText(apply.getCollectAccount());
        }else if(llWeChatNo.getVisibility()==View.VISIBLE){
            etWeChatNo.setText(apply.getCollectAccount());
        }else if(llReceiptCard.getVisibility()==View.VISIBLE){
            etReceiptCard.setText(apply.getCollectAccount());
        }
        etOther.setText(apply.getRemarks());

        // Both uploaders are refilled from the stored attachment strings, even when the
        // return-voucher uploader is hidden.
        holder.setReView(apply.getReverseInvoice(), true);
        holder2.setReView(apply.getBackCertificate(), true);
    }
}
