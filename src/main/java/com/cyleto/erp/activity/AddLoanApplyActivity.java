/*
 * Runs the screen that creates a loan application, or edits one when an "itemId" extra is passed.
 * onLayoutBefore seeds requestBean with the stored user and office ids and loads the user's saved
 * payee accounts. onLayoutAfter wires the form and then chains two dictionary requests, plus a
 * detail request when editing, whose results onApiSuccessChain turns into dialog labels or form
 * values. Picked values are kept as view tags, and text watchers on tvLoanObj and tvPayType show
 * or hide sections from those tags; checkCondition then validates only the visible sections and
 * copies them into requestBean. On submit, attachments upload first and the upload success
 * callback performs the save, while tvSubmit's selected state marks a save in flight.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.BorrowMoneyBean;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddLoanApplyBean;
import com.cyleto.erp.bean.ResultLoanApplyDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectLoanTypeEvent;
import com.cyleto.erp.event.SelectProjectForAddLoanApplyEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbUnitAccountBean;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发起 借款 申请 Activity
 */
public class AddLoanApplyActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {
    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.llAddFileOrPicContent) LinearLayout llAddFileOrPicContent;
    @BindView(R.id.tvMoneyTitle) CustomTextView tvMoneyTitle;
    @BindView(R.id.tvOther) CustomTextView tvOther;
    @BindView(R.id.tvSize) TextView tvSize;
    @BindView(R.id.etOther) EditText etOther;
    @BindView(R.id.etMoney) EditText etMoney;
    @BindView(R.id.tvLoanDept) TextView tvLoanDept;
    @BindView(R.id.tvSubmit) TextView tvSubmit;
    @BindView(R.id.tvLoanType) TextView tvLoanType;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.tvReturnTime) TextView tvReturnTime;
    @BindView(R.id.tvPayType) TextView tvPayType;
    @BindView(R.id.tvReceiptBankBranchTitle) CustomTextView tvReceiptBankBranchTitle;
    @BindView(R.id.etReceiptUser) AutoCompleteTextView etReceiptUser;
    @BindView(R.id.etReceiptCard) EditText etReceiptCard;
    @BindView(R.id.etReceiptBank) EditText etReceiptBank;
    @BindView(R.id.etReceiptBankBranch) EditText etReceiptBankBranch;
    @BindView(R.id.llReceiptCard) LinearLayout llReceiptCard;
    @BindView(R.id.llReceiptBank) LinearLayout llReceiptBank;
    @BindView(R.id.llReceiptBankBranch) LinearLayout llReceiptBankBranch;
    @BindView(R.id.llIsSalaryCard) LinearLayout llIsSalaryCard;
    @BindView(R.id.llLoanType) LinearLayout llLoanType;

    @BindView(R.id.tvLoanUser) TextView tvLoanUser;
    @BindView(R.id.tvLoanObj) TextView tvLoanObj;
    @BindView(R.id.llProject) LinearLayout llProject;
    @BindView(R.id.tvProject) TextView tvProject;

    /**
     * Empty means a new application; a non-empty value switches the title and adds the detail
     * request to the chain.
     */
    private String itemId;
    private BusinessDao dao;
    private AddImageHolder holder;
    /**
     * Filled in stages: ids here, record metadata from the detail response, form fields in
     * checkCondition, and attachment paths in the upload callback, before being passed to
     * borrowMoneyCustomSave.
     */
    private RequestAddLoanApplyBean requestBean;
    /**
     * One picker is shared by both date fields; it is built on the first date click and reused
     * afterwards.
     */
    private TimePickerView pickerView;
    /**
     * The date view the picker writes to; the listener reads this field when a date is chosen, so
     * the shared picker fills whichever field was clicked last.
     */
    private TextView tvTime1;
    @BindView(R.id.tvIsSalaryCardTitle) CustomTextView tvIsSalaryCardTitle;
    @BindView(R.id.stlIsSalaryCard) SelectTypeLayout stlIsSalaryCard;
    @BindView(R.id.llWeChatNo) LinearLayout llWeChatNo;
    @BindView(R.id.llAliPayNo) LinearLayout llAliPayNo;
    @BindView(R.id.etWeChatNo) EditText etWeChatNo;
    @BindView(R.id.etAliPayNo) EditText etAliPayNo;
    /**
     * Borrow-object dictionary labels; null until the dictionary request succeeds.
     */
    private ArrayList<Label> labels;
    /**
     * Saved payee accounts for the current user, read once in onLayoutBefore and used for payee
     * autocomplete.
     */
    private List<DbUnitAccountBean> accounts;
    /**
     * The "No" option, with an empty value, kept so the same instance can be reselected by default
     * and when a loaded record has no salary-card value.
     */
    private Label defaultLabel;
    /**
     * Payment-method dictionary labels, minus the entry with value "6"; null until loaded.
     */
    private ArrayList<Label> payTypeLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscriptions last from creation to destruction, matching the unregister in onDestroy.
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
        // Every activity result is rebroadcast as an ActivityResultEvent; nothing in this class
        // reads it directly.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Missing or empty means a new application.
        itemId = getIntentStr("itemId");
        dao = new BusinessDao(_activity);
        // Registers this activity for the dao's results, so the save outcome arrives in
        // onApiSuccess or onApiFailure below, keyed by the API path.
        dao.addApiCallBack(this);
        requestBean = RequestAddLoanApplyBean.create();
        requestBean.setId(itemId);
        // Both ids come from the stored login; when editing, onApiSuccessChain replaces them if
        // the loaded record has both an id and a name.
        requestBean.getUser().setId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
        requestBean.getOffice().setId(SpUtil.getProperty(SpHelper.getUser(), "officeId", ""));
        // Keyed by the stored user id, so only this user's saved accounts are offered.
        accounts = DaoOperate.getInstance().getDbUserDetailBeans(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_loan_apply;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle(TextUtils.isEmpty(itemId) ? "发起借款申请" : "修改借款申请", true, false);
        //借款人和部门
        String dept = SpUtil.getProperty(SpHelper.getUser(), "officeName", "");
        // Shows "name(department)"; an empty department still yields "name()".
        tvLoanUser.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", "").concat("(").concat(dept).concat(")"));
        tvLoanDept.setText(dept);
        tvMoneyTitle.setConcatText("(元)", "-", 12, -14338233, null);
        tvReceiptBankBranchTitle.setConcatText("(选填)", -3880500);
        //文本
        UIUtils.setEtFilters(etOther, 200);
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Counts the trimmed text, so leading or trailing spaces are not counted: "  ab "
                // shows 2/200.
                tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/200"));
            }
        });
        // Sets the counter once before any typing, since the watcher only fires on change.
        tvSize.setText(String.valueOf(etOther.getText().toString().trim().length()).concat("/200"));
        UIUtils.setEtNumFilters(etMoney);
        //文件/图片 上传信息
        holder = new AddImageHolder(_activity, llAddFileOrPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        // Allows up to 10 items, using request code 301 for photos and 302 for files. The start
        // callback marks tvSubmit busy, failure clears it, and success stores the uploaded paths
        // as the enclosure and then saves.
        holder.setTitle("上传照片/文件").setTitleStyle(-14338233, 16).setDesc2("(最多能上传10个)").setMaxImageCount(10).setRequestCode(301).showFile().setFileRequestCode(302)
                .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                    @Override
                    public void upLoadFileSuccess(String paths) {
                        requestBean.setEnclosure(paths);
                        dao.borrowMoneyCustomSave(requestBean);
                    }
                }).setUpLoadFileListener(new UpLoadFileFailureListener() {
                    @Override
                    public void upLoadFileFailure(String tip) {
                        // Skips the update if the view reference is null when the callback
                        // arrives.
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
        //是否工资卡
        ArrayList<Label> labels = new ArrayList<>();
        labels.add(new Label().setLabel("是").setValue("1"));
        // "No" carries an empty value, so choosing it sends an empty isPaycard.
        defaultLabel = new Label().setLabel("否").setValue("");
        labels.add(defaultLabel);
        stlIsSalaryCard.setData(labels);
        stlIsSalaryCard.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // "Yes" fills the payee fields from the stored profile. etReceiptUser is set
                // first, so its autocomplete watcher may fill the bank fields from a saved
                // account, but the next three lines then overwrite them with the profile values.
                if ("1".equals(((Label) selectBean).value)) {
                    etReceiptUser.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
                    etReceiptCard.setText(SpUtil.getProperty(SpHelper.getUser(), "idCard", ""));
                    etReceiptBank.setText(SpUtil.getProperty(SpHelper.getUser(), "payCheck", ""));
                    etReceiptBankBranch.setText(SpUtil.getProperty(SpHelper.getUser(), "payOpeningBranch", ""));
                } else {
                    etReceiptUser.setText("");
                    etReceiptCard.setText("");
                    etReceiptBank.setText("");
                    etReceiptBankBranch.setText("");
                }
            }
        });
        // Unselecting behaves like choosing "No": every payee field is cleared.
        stlIsSalaryCard.setOnSingleSelectTypeItemUnSelectListener(new SelectTypeLayout.OnSingleSelectTypeItemUnSelectListener() {
            @Override
            public void onUnSelect(SelectTypeBean unSelectTypeBean) {
                etReceiptUser.setText("");
                etReceiptCard.setText("");
                etReceiptBank.setText("");
                etReceiptBankBranch.setText("");
            }
        });
        stlIsSalaryCard.setSelectData(defaultLabel);
        //账号信息
        if(accounts != null && accounts.size() > 0) {
            // Maps each account's unit name to its account. Accounts with empty names are skipped;
            // when two accounts share a name, both appear in the dropdown but the map keeps the
            // later one.
            final ArrayMap<String, DbUnitAccountBean> map = new ArrayMap<>();
            ArrayList<String> accountList = new ArrayList<>();
            for (DbUnitAccountBean accountBean : accounts) {
                if(!TextUtils.isEmpty(accountBean.getUnitName())) {
                    accountList.add(accountBean.getUnitName());
                    map.put(accountBean.getUnitName(), accountBean);
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(_activity, R.layout.item_login_account, R.id.tv, accountList);
            etReceiptUser.setAdapter(adapter);
            etReceiptUser.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Fills bank, card and branch only when the whole text exactly matches a saved
                    // name; partial input changes nothing. WeChat and Alipay fields are never
                    // filled here.
                    if(!TextUtils.isEmpty(s.toString())) {
                        DbUnitAccountBean bean = map.get(s.toString());
                        if (bean != null) {
                            etReceiptBank.setText(bean.getUnitBank());
                            etReceiptCard.setText(bean.getUnitBankNo());
                            etReceiptBankBranch.setText(bean.getUnitBankSubBranch());
                        }
                    }
                }
            });
        }
        //借款对象的出现对--借款类型的显示与隐藏有关
        tvLoanObj.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(tvLoanObj.getTag() != null) {
                    if ("1".equals(((Label) tvLoanObj.getTag()).value) || "2".equals(((Label) tvLoanObj.getTag()).value)) {
                        UIUtils.setVisibility(View.VISIBLE, llLoanType);
                        UIUtils.setVisibility(View.GONE, llProject);
                    } else {
                        UIUtils.setVisibility(View.GONE, llLoanType);
                        UIUtils.setVisibility(View.VISIBLE, llProject);
                    }
                }
            }
        });
        // Defaults to value "1", which shows the loan-type row.
        tvLoanObj.setTag(new Label().setValue("1").setLabel("个人"));
        tvLoanObj.setText("个人");
        //借款方式
        tvPayType.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(tvPayType.getTag() != null) {
                    Label label = (Label) tvPayType.getTag();
                    if ("5".equals(label.value)) {
                        UIUtils.setVisibility(View.VISIBLE, llIsSalaryCard, llReceiptBank, llReceiptBankBranch, llReceiptCard);
                        UIUtils.setVisibility(View.GONE, llAliPayNo, llWeChatNo);
                    } else if("1".equals(label.value) || "2".equals(label.value)) {
                        UIUtils.setVisibility(View.GONE, llIsSalaryCard, llReceiptBank, llReceiptBankBranch, llReceiptCard);
                        if ("1".equals(label.value)) {
                            UIUtils.setVisibility(View.VISIBLE, llWeChatNo);
                            UIUtils.setVisibility(View.GONE, llAliPayNo);
                        }else {
                            UIUtils.setVisibility(View.VISIBLE, llAliPayNo);
                            UIUtils.setVisibility(View.GONE, llWeChatNo);
                        }
                    } else {
                        UIUtils.setVisibility(View.GONE, llIsSalaryCard, llReceiptBank, llReceiptBankBranch, llReceiptCard, llWeChatNo, llAliPayNo);
                    }
                }else {
                    UIUtils.setVisibility(View.GONE, llIsSalaryCard, llReceiptBank, llReceiptBankBranch, llReceiptCard, llWeChatNo, llAliPayNo);
                }
            }
        });
        // Tag first, then text, so the watcher sees value "5" and shows the bank rows by default.
        tvPayType.setTag(new Label().setLabel("银行转账").setValue("5"));
        tvPayType.setText("银行转账");

        // Both dictionary requests pass a cache key equal to their type, which is the same key
        // onApiSuccessChain uses when it stores the response.
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "borrow_object").setHasReadCache(true, "borrow_object"))
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_custom_payment").setHasReadCache(true, "om_custom_payment"));
        chainUtil.setApiChainCallBack(this);
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {

            }
        });
        if(!TextUtils.isEmpty(itemId)) {
            // Runs only when editing, so the body is always {"id": "<itemId>"}. For itemId "abc"
            // that is {"id": "abc"}.
            chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/borrowMoney/customView").setRequestStr(TextUtils.isEmpty(itemId) ? "{}" : "{\"id\": \"".concat(itemId).concat("\"}")));
        }
        chainUtil.start();
    }

    @Override
    @OnClick({R.id.tvPayType, R.id.tvReturnTime, R.id.tvSubmit, R.id.tvLoanType, R.id.tvTime, R.id.tvProject, R.id.tvLoanObj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProject:
                // The class's simple name goes with each picker, and the event handlers below
                // ignore results whose tag does not match it.
                UIHelper.showSelectProjectForAddLoanApply(_activity, getClass().getSimpleName());
                break;
            case R.id.tvLoanObj:
                // Passes the current borrow-object labels and preselects the label in tvLoanObj's
                // tag; the results come back through SelectDictTypeEvent.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("borrow_object", "借款对象", getClass().getSimpleName())
                        .putLabels("borrow_object", labels).setMulti(false).setSelectData((Label) tvLoanObj.getTag()).show();
                break;
            case R.id.tvLoanType:
                UIHelper.showSelectLoanType(_activity, getClass().getSimpleName());
                break;
            case R.id.tvTime:
            case R.id.tvReturnTime:
                // Remembers the clicked field so the shared picker's listener writes into it.
                tvTime1 = (TextView) view;
                String title;
                if(tvTime1.equals(tvTime)){
                    title = "借款时间";
                }else{
                    title = "预计还款时间";
                }
                // The first click builds the picker with that field's title and current text.
                // Later clicks only retitle it and reset its date.
                if(pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, title,
                            tvTime1.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime1.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                }
                            });
                }else{
                    pickerView.setTitleText(title);
                    String currentDate = tvTime1.getText().toString().trim();
                    Calendar currentCalendar = Calendar.getInstance();
                    if(!TextUtils.isEmpty(currentDate)){
                        // A result of 0 is treated as no usable date, which leaves the calendar at
                        // the current time.
                        long currentMillis = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        if(currentMillis != 0){
                            currentCalendar.setTimeInMillis(currentMillis);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }
                pickerView.show();
                break;
            case R.id.tvPayType:
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_custom_payment", "借款方式", getClass().getSimpleName())
                        .putLabels("om_custom_payment", payTypeLabels).setMulti(false).setSelectData((Label) tvPayType.getTag()).show();
                break;
            case R.id.tvSubmit:
                // A selected tvSubmit means a save is in flight, so repeat taps do nothing more.
                // Validation still runs first on every tap and may update requestBean.
                if(checkCondition() && !tvSubmit.isSelected()) {
                    tvSubmit.setSelected(true);
                    // With attachments, the upload is started through SubmitImageEvent, and the
                    // save happens later in the upload success callback set up in onLayoutAfter.
                    if(holder.getSelectPath().size() + holder.getSelectFile().size() > 0) {
                        SubmitImageEvent.getInstance().send(holder.getRequestCode());
                    }else{
                        dao.borrowMoneyCustomSave(requestBean);
                    }
                }
                break;
        }
    }

    /**
     * @return 验证条件
     */
    private boolean checkCondition() {
        // Checks fields in screen order and stops at the first failure with a toast. requestBean
        // is written as each check passes, so a failed run can leave earlier fields updated.
        // Hidden sections set their request fields to null.
        String loanObj = tvLoanObj.getText().toString().trim();
        // Read from the tag, which holds a Label set by the default, the detail fill or the dialog
        // event.
        String loanObjValue = ((Label) tvLoanObj.getTag()).value;
        String loanType = tvLoanType.getText().toString().trim();
        String project = tvProject.getText().toString().trim();
        String money = etMoney.getText().toString().trim();
        String time = tvTime.getText().toString().trim();
        String returnTime = tvReturnTime.getText().toString().trim();
        String payType = tvPayType.getText().toString().trim();
        String receiptUser = etReceiptUser.getText().toString().trim();
        String receiptCard = etReceiptCard.getText().toString().trim();
        String receiptBank = etReceiptBank.getText().toString().trim();
        String receiptBankBranch = etReceiptBankBranch.getText().toString().trim();
        String aliPayNo = etAliPayNo.getText().toString().trim();
        String weChatNo = etWeChatNo.getText().toString().trim();
        String other = etOther.getText().toString().trim();

        if(TextUtils.isEmpty(loanObj)){
            ToastUtil.showToast("请选择借款对象");
            return false;
        }

        // Whether a field is required depends on its row's visibility, which the borrow-object
        // watcher sets.
        if(llLoanType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(loanType)) {
                ToastUtil.showToast("请选择借款类型");
                return false;
            }
            // The tag holds the loan-type id string, set by SelectLoanTypeEvent or by the detail
            // fill.
            requestBean.setTypeId((String) tvLoanType.getTag());
        }else{
            requestBean.setTypeId(null);
        }
        if(llProject.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(project)){
                ToastUtil.showToast("请选择借款项目");
                return false;
            }
            requestBean.getSaleUnit().setId((String) tvProject.getTag());
        }else{
            requestBean.getSaleUnit().setId(null);
        }

        if(TextUtils.isEmpty(money)){
            ToastUtil.showToast("请输入借款金额");
            return false;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.showToast("请选择借款时间");
            return false;
        }
        if (TextUtils.isEmpty(returnTime)) {
            ToastUtil.showToast("请选择预计还款时间");
            return false;
        }
        // Both dates are parsed to milliseconds in the same format, so equal dates pass and only a
        // return date earlier than the loan date is rejected.
        if (DateUtil.convertTimeToLong(time, DateUtil.yyyyMMdd) > DateUtil.convertTimeToLong(returnTime, DateUtil.yyyyMMdd)) {
            ToastUtil.showToast("预计还款时间不能小于借款时间");
            return false;
        }
        if(TextUtils.isEmpty(payType)){
            ToastUtil.showToast("请选择借款方式");
            return false;
        }

        if(llIsSalaryCard.getVisibility() == View.VISIBLE){
            // Requires a selection in the salary-card row; the first selected label's value is
            // sent, which is "" for "No".
            if(stlIsSalaryCard.getSelectData().size() == 0){
                ToastUtil.showToast("请选择是否是工资卡");
                return false;
            }
            requestBean.setIsPaycard(((Label) stlIsSalaryCard.getSelectData().get(0)).value);
        }else{
            requestBean.setIsPaycard(null);
        }

        // The payee is required for every payment method.
        if (TextUtils.isEmpty(receiptUser)) {
            ToastUtil.showToast("请输入收款人");
            return false;
        }
        // bankNum is shared by the card, Alipay and WeChat rows. The pay-type watcher shows at
        // most one of those rows, so at most one branch below sets it.
        if(llReceiptCard.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(receiptCard)){
                ToastUtil.showToast("请输入收款卡号");
                return false;
            }
            requestBean.setBankNum(receiptCard);
        }
        if(llReceiptBank.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(receiptBank)){
                ToastUtil.showToast("请输入收款银行");
                return false;
            }
            requestBean.setBank(receiptBank);
        }else{
            requestBean.setBank(null);
        }

        if(llAliPayNo.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(aliPayNo)){
                ToastUtil.showToast("请输入支付宝账号");
                return false;
            }
            if((!RegexUtils.checkNum(aliPayNo) || !RegexUtils.checkPhoneLength(aliPayNo)) && !RegexUtils.checkEmail(aliPayNo)){
                ToastUtil.showToast("格式错误，仅支持支付宝账号为手机号或邮箱");
                return false;
            }
            requestBean.setBankNum(aliPayNo);
        }

        if(llWeChatNo.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(weChatNo)){
                ToastUtil.showToast("请输入微信账号");
                return false;
            }
            requestBean.setBankNum(weChatNo);
        }

        // If none of the three rows is visible, no account number is sent.
        if(llAliPayNo.getVisibility() == View.GONE && llWeChatNo.getVisibility() == View.GONE && llReceiptCard.getVisibility() == View.GONE){
            requestBean.setBankNum(null);
        }

        // The branch is optional, so a visible but empty branch is sent as an empty string.
        if(llReceiptBankBranch.getVisibility() == View.VISIBLE){
            requestBean.setBankBranch(receiptBankBranch);
        }else{
            requestBean.setBankBranch(null);
        }
        if(TextUtils.isEmpty(other)){
            ToastUtil.showToast("请输入借款理由");
            return false;
        }

        // At least one photo or file is required.
        if(holder.getSelectPath().size() + holder.getSelectFile().size() == 0){
            ToastUtil.showToast("请上传照片/文件");
            return false;
        }

        // The remaining fields are copied only after every check passes; setApply("1") is sent
        // with each submit.
        requestBean.setObjType(loanObjValue);
        requestBean.setPayType(((Label)tvPayType.getTag()).value);
        requestBean.setTotalAmount(money);
        requestBean.setBorrowDate(time);
        requestBean.setReturnDate(returnTime);
        requestBean.setPayeeName(receiptUser);
        requestBean.setDescription(other);
        requestBean.setApply("1");
        return true;
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean chainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean chainBean) {
        // Returns true only when the response parsed into a non-empty dictionary or into a detail
        // with data; any other URL or payload returns false.
        boolean check = false;
        if("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                ArrayList<Label> beanData = dictTypesBean.getData();
                // The dictionary type comes from the first item, and the raw response is cached
                // under that type, the same key the chain uses to read its cache.
                String dictType = beanData.get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                if ("borrow_object".equals(dictType)) {
                    labels = beanData;
                }else if("om_custom_payment".equals(dictType)){
                    // Removes the first entry with value "6". The break is needed because
                    // continuing a for-each loop after remove would throw
                    // ConcurrentModificationException.
                    for(Label label : beanData){
                        if("6".equals(label.value)){
                            beanData.remove(label);
                            break;
                        }
                    }
                    payTypeLabels = beanData;
                }
                check = true;
            }
        }else if("/m/oa/borrowMoney/customView".equals(url)){
            // Rebuilds the form from the saved record, keeping processInstanceId, sn and status so
            // the save applies to the same record.
            ResultLoanApplyDetailBean resultBean = GsonUtil.toBean(data, ResultLoanApplyDetailBean.class);
            if(resultBean != null && resultBean.getData() != null){
                BorrowMoneyBean money = resultBean.getData().getBorrowMoney();
                if(money != null){
                    requestBean.setProcessInstanceId(money.getProcessInstanceId());
                    requestBean.setSn(money.getSn());
                    requestBean.setStatus(money.getStatus());
                    // The user id and label are replaced only when the record has both an id and a
                    // name; otherwise the logged-in user stays.
                    if(money.getUser() != null && !TextUtils.isEmpty(money.getUser().getId()) && !TextUtils.isEmpty(money.getUser().getName())){
                        requestBean.getUser().setId(money.getUser().getId());
                        if(money.getOffice() != null && !TextUtils.isEmpty(money.getOffice().getId()) && !TextUtils.isEmpty(money.getOffice().getName())){
                            tvLoanUser.setText(money.getUser().getName().concat("(").concat(money.getOffice().getName()).concat(")"));
                        }else{
                            tvLoanUser.setText(money.getUser().getName());
                        }
                    }
                    if(money.getOffice()!=null && !TextUtils.isEmpty(money.getOffice().getId()) && !TextUtils.isEmpty(money.getOffice().getName())){
                        requestBean.getOffice().setId(money.getOffice().getId());
                        tvLoanDept.setText(money.getOffice().getName());
                    }
                    // Tag before text, so the borrow-object watcher shows the matching row.
                    if(!TextUtils.isEmpty(money.getObjType())){
                        tvLoanObj.setTag(new Label().setLabel(money.getObjTypeLabel()).setValue(money.getObjType()));
                        tvLoanObj.setText(money.getObjTypeLabel());
                    }
                    if(money.getSaleUnit() != null){
                        tvProject.setTag(money.getSaleUnit().getId());
                        tvProject.setText(money.getSaleUnit().getName());
                    }
                    tvLoanType.setTag(money.getTypeId());
                    tvLoanType.setText(money.getTypeName());
                    // An empty pay type clears both tag and text, which makes the watcher hide
                    // every payment-account row.
                    if(TextUtils.isEmpty(money.getPayType())){
                        tvPayType.setTag(null);
                        tvPayType.setText("");
                    }else {
                        tvPayType.setTag(new Label().setLabel(money.getPayTypeLabel()).setValue(money.getPayType()));
                        tvPayType.setText(money.getPayTypeLabel());
                    }
                    if(TextUtils.isEmpty(money.getIsPaycard())){
                        stlIsSalaryCard.setSelectData(defaultLabel);
                    }else{
                        // Selects by a new Label that carries only the saved value.
                        stlIsSalaryCard.setSelectData(new Label().setValue(StrOperateUtils.handleEmptyData(money.getIsPaycard(), "")));
                    }
                    etMoney.setText(money.getTotalAmount());
                    tvTime.setText(money.getBorrowDate());
                    tvReturnTime.setText(money.getReturnDate());
                    etReceiptUser.setText(money.getPayeeName());
                    // setText on tvPayType above has already run the watcher, so the matching row
                    // is visible and the saved account number goes into the field for that method.
                    if(llAliPayNo.getVisibility() == View.VISIBLE) {
                        etAliPayNo.setText(money.getBankNum());
                    }else if(llWeChatNo.getVisibility() == View.VISIBLE){
                        etWeChatNo.setText(money.getBankNum());
                    }else if(llReceiptCard.getVisibility() == View.VISIBLE){
                        etReceiptCard.setText(money.getBankNum());
                    }
                    etReceiptBank.setText(money.getBank());
                    etReceiptBankBranch.setText(money.getBankBranch());
                    etOther.setText(money.getDescription());
                    // Shows the saved attachments from the record's enclosure string.
                    holder.setReView(money.getEnclosure(), true);
                }
                check = true;
            }
        }
        return check;
    }

    @Override
    public boolean onApiFailureChain(String url, String code, String error, Exception e, RequestChainUtil.RequestChainBean chainBean) {
        // Returns true for every chain failure, whatever the URL.
        return true;
    }

    @Override
    public void onApiFailure(String apiTag, String code, String error, Exception e) {
        super.onApiFailure(apiTag, code, error, e);
        // Clears the in-flight state after a failed save so the user can submit again.
        if("/m/oa/borrowMoney/customSave".equals(apiTag)) {
            if(tvSubmit != null) {
                tvSubmit.setSelected(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String apiTag, String data) {
        super.onApiSuccess(apiTag, data);
        // After a successful save, the payee is stored as a saved account with the field matching
        // the pay type: WeChat for "1", Alipay for "2", and bank, branch and card for "5". This is
        // what the payee autocomplete offers next time.
        if("/m/oa/borrowMoney/customSave".equals(apiTag)){
            DbUnitAccountBean accountBean = new DbUnitAccountBean();
            accountBean.setUserId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
            accountBean.setUnitName(requestBean.getPayeeName());
            if("1".equals(requestBean.getPayType())){
                accountBean.setWeChatNo(requestBean.getBankNum());
            }else if("2".equals(requestBean.getPayType())){
                accountBean.setAliPayNo(requestBean.getBankNum());
            }else if("5".equals(requestBean.getPayType())){
                accountBean.setUnitBank(requestBean.getBank());
                accountBean.setUnitBankSubBranch(requestBean.getBankBranch());
                accountBean.setUnitBankNo(requestBean.getBankNum());
            }
            DaoOperate.getInstance().addDbUnitAccountBean(accountBean);
            ToastUtil.showToast("提交申请成功");
            //通知借款申请列表刷新
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectForAddLoanApplyEvent event){
        // Only results tagged with this class's name are applied; the tag stores the project id
        // and the text stores its name.
        if(getClass().getSimpleName().equals(event.getTagForm())){
            tvProject.setTag(event.getSelectItem().getId());
            tvProject.setText(event.getSelectItem().getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectLoanTypeEvent event){
        // Filtered by the same class-name tag; the tag stores the loan-type id that checkCondition
        // sends.
        if(getClass().getSimpleName().equals(event.getFromTag())){
            tvLoanType.setTag(event.getItem().getId());
            tvLoanType.setText(event.getItem().getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event){
        // Finishes on any RefreshAdapterEvent, which includes the one onApiSuccess sends after a
        // save.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event){
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Both dialogs use the same class tag, so the result is routed by the dialog title;
            // setting the tag before the text lets the watchers see the new value.
            if("借款对象".equals(event.getTitle())) {
                tvLoanObj.setTag(event.getLabel());
                tvLoanObj.setText(event.getLabelTxt());
            }else if("借款方式".equals(event.getTitle())){
                tvPayType.setTag(event.getLabel());
                tvPayType.setText(event.getLabelTxt());
            }
        }
    }
}
