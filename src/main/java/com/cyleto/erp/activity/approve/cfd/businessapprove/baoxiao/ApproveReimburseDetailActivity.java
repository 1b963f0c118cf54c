/*
 * Shows one reimbursement approval request and lets the user agree, reject or reassign it. At the
 * cashier stage it also collects a payout date, a bank and voucher pictures. onLayoutBefore reads
 * the intent extras and, when a task id exists, asks the server whether the task is already
 * completed. onLayoutAfter wires the buttons and the list header, then requests the record;
 * OnMessageResponse dispatches every reply by URL. Agree and reject go through an InputDialog into
 * onInputConfirm and then action(flag), and a successful audit or assignment closes the screen
 * with result 10011. State shared across these steps includes approveBean, the remark, the
 * uploaded image URLs, bankId and the static ApproveUtils.realCompanyId and ClerCalMap.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.ApprovePutOutMoneyActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.Cost;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SignScheduleDialog;
import com.cyleto.erp.view.TitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the listener for both the remark dialog (onInputConfirm) and the voucher
 * uploader (onUpLoadImageSuccess), so both callbacks act on this instance's fields.
 */
public class ApproveReimburseDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener, AddImageHolder.UpLoadImageSuccessListener {


    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;
    @BindView(R.id.titleview)
    TitleView titleview;
    /**
     * These header views are not bound by ButterKnife because they live in the separately inflated
     * list header; they are assigned in onLayoutAfter and are null before it runs.
     */
    LinearLayout content;
    LinearLayout time;
    TextView value;
    /**
     * Remark text from the dialog; action() refuses to submit while it equals the empty string,
     * and a remark of only spaces still passes.
     */
    String etApplyOther = "";
    private String id;
    ShowPicHolder showPicHolder, showPicHolder1;
    @BindView(R.id.listView)
    ListView listView;
    CommonAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<Cost> costList = new ArrayList<>();
    private Dao dao;
    private ApproveBean approveBean;
    private String taskId;
    private AddImageHolder addImage1;
    /**
     * URLs of uploaded payout vouchers; each upload callback replaces the whole list, and action()
     * joins them with "|".
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    private View headview, footview;
    LinearLayout llPicContent, bank, addllPicContent;
    TextView bankN2, bankName, bankCard;
    /**
     * Id of the chosen payout bank, set only by SelectBankEvent; it stays null until a bank is
     * picked.
     */
    String bankId;


    @Override
    protected int onLayoutId() {
        return R.layout.approve_reimburse_detail_activity;
    }


    /**
     * True when the screen is opened to view a past decision; it keeps the action bar hidden, even
     * after the completion check.
     */
    private boolean history;
    /**
     * Reads the record id, task id, process instance id and history flag from the intent, and
     * creates the Dao with this activity as its response listener.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        id =  getIntent().getStringExtra("id");
        dao = new Dao(this);
        dao.addResponseListener(this);
        taskId = getIntent().getStringExtra("taskId");
        procInsId =getIntentStr("procInsId");
        history  = getIntent().getBooleanExtra("history",false);
        // With no task id, no completion check is sent, so the action bar's visibility depends
        // only on history and the record status.
        if (!TextUtils.isEmpty(taskId)) {
            Map map = new HashMap<>();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; both @Subscribe methods stop receiving events
        // after this.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is required for the user-picker and bank-picker results to arrive, since
        // both come back as EventBus events.
        EventBusUtil.register(this);
    }

    private String procInsId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final NewSelectDepartmentUserEvent event) {
        if (event.getTag() instanceof Integer) {
            if (event.getTag().equals(zhipai.getId())) {
                // This local id is the chosen user's id and shadows the field holding the record
                // id.
                final String id = event.getDataBeans().get(0).getUserId();
                ConfirmDialog.getInstance(this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("taskId", taskId);
                        map.put("userId", id);
                        dao.get("/m/act/task/assignTask", map);

                    }
                }).show();

                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        if ("xxxx".equals(event.getFromTag())) {
            BankBean selectItem = event.getSelectItem();
            bankName.setText
                    (selectItem.getName());
            bankId = selectItem.getId();
            bankCard.setText(selectItem.getCard());
            bankN2.setText(selectItem.getBranch());
        }
    }


    /**
     * flag is 1 for agree and 0 for reject, as set by onInputConfirm. The request nests the act
     * map (comment, flag, taskId, procInsId) under "act". In the cashier status it replaces
     * certificate with the joined voucher URLs and adds loanDate and a loanBank map built from the
     * header fields.
     */
    private void action(int flag) {
        if ("".equals(etApplyOther)) {
            ToastUtil.showToast("请填写备注");
        } else {
            Map map = new HashMap<>();
            map.put("id", approveBean.id);
            map.put("certificate", approveBean.certificate);
            Map actMap = new HashMap<>();
            actMap.put("comment", etApplyOther);
            actMap.put("flag", flag);
            actMap.put("taskId", taskId);
            actMap.put("procInsId", procInsId);
            map.put("act", actMap);
            if (approveBean.status.equals("oa_status_cashier")) {
                String photo = "";
                // Builds "a|b|" from the URLs ["a", "b"]; the trailing separator is cut below to
                // give "a|b".
                for (int i = 0; i < imgUrls.size(); i++) {
                    photo += imgUrls.get(i) + "|";

                }
                // The guard avoids substring(0, -1) when there are no URLs; an empty photo still
                // overwrites the certificate value put earlier.
                if (!TextUtils.isEmpty(photo)) {
                    photo = photo.substring(0, photo.length() - 1);
                }

                map.put("certificate", photo);
                // The date is sent as the displayed text, either the yyyy-MM-dd string from the
                // picker or loanDate from the server.
                map.put("loanDate", value.getText().toString());
                Map loanBankMap = new HashMap<>();
                loanBankMap.put("id", bankId);
                loanBankMap.put("card", bankCard.getText().toString());
                loanBankMap.put("branch", bankN2.getText().toString());
                map.put("loanBank", loanBankMap);

            }
            // The success reply is handled in OnMessageResponse, which shows a toast and finishes
            // the screen.
            dao.post("/m/oa/oaReimburse/customAudit", map);
        }

    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleview.setTitle("报销审批详情", true, false).setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color)).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the detail reply arrives are ignored because approveBean is still
                // null.
                if (approveBean == null) {
                    return;
                }
                SignScheduleDialog.getInstance(_activity).setBusinessType("detail").setList(approveBean.listBeans).show();
            }
        });
        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approveBean == null) {
                    return;
                }
                actionReject();
            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approveBean == null) {
                    return;
                }
                // In the cashier status, agreeing opens ApprovePutOutMoneyActivity with request
                // code 12345 instead of the remark dialog; onActivityResult checks result code
                // 12345 to close this screen.
                if (approveBean.status.equals("oa_status_cashier")) {
                    Intent intent = new Intent(ApproveReimburseDetailActivity.this, ApprovePutOutMoneyActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("procInsId", procInsId);
                    intent.putExtra("data", approveBean);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 12345);
                } else {
                    actionAgree();
                }
            }
        });
        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a single-select user search tagged with zhipai's id, scoped to
                // ApproveUtils.realCompanyId. That value is static and is only refreshed when the
                // customView reply arrives.
                UIHelper.showNewSearchDeptUser(ApproveReimburseDetailActivity.this,
                        new NewSearchDeptUserBean<>().setTag(zhipai.getId()).setType(OfficeDataType.user).setIsAll("true")
                                .setIsAccurate("true").setIsShowStaff("false").setIsShowDutyDept("false")
                                .setOrgId(ApproveUtils.realCompanyId).setImitateSearchNativeData(false)
                                .setHasSelectDept(false).setHasMultiSelect(false)
                );
            }
        });
        // Hides the action bar up front for history views; the completion check also honors
        // history, so it does not show the bar again.
        if (history) {
            action.setVisibility(View.GONE);
        }
        // The header is inflated without a parent and added to the ListView, so its children must
        // be looked up by hand here.
        headview = LayoutInflater.from(this).inflate(R.layout.approve_reimburse_headview, null);
        content = (LinearLayout) headview.findViewById(R.id.content);
        time = (LinearLayout) headview.findViewById(R.id.time);
        value = (TextView) headview.findViewById(R.id.value);
        llPicContent = (LinearLayout) headview.findViewById(R.id.llPicContent);
        bank = (LinearLayout) headview.findViewById(R.id.bank);
        bankN2 = (TextView) headview.findViewById(R.id.banKN2);
        bankName = (TextView) headview.findViewById(R.id.bankName);
        bankCard = (TextView) headview.findViewById(R.id.bankCard);
        addllPicContent = (LinearLayout) headview.findViewById(R.id.addllPicContent);
        // The bank row and view2 open the same bank picker with the same "xxxx" tag that the
        // SelectBankEvent handler filters on.
        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag("xxxx").setRealCompanyId(ApproveUtils.realCompanyId).setSelectType("2"));
            }
        });

        // The header is added now, and the adapter is set later in the customView reply.
        listView.addHeaderView(headview);


        // The value field and view1 open the same date picker; both write the chosen day as
        // year-month-day with hyphens into value.
        value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //时间选择器
                UIUtils.createTimePicker(ApproveReimburseDetailActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        value.setText(dateString);

                    }
                }).show();
            }
        });
        headview.findViewById(R.id.view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //时间选择器
                UIUtils.createTimePicker(ApproveReimburseDetailActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        value.setText(dateString);

                    }
                }).show();
            }
        });

        headview.findViewById(R.id.view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag("xxxx").setRealCompanyId(ApproveUtils.realCompanyId).setSelectType("2"));

            }
        });
        // Asks for the record detail by id, with procInsId and taskId nested under "act"; the
        // reply builds approveBean and the list.
        Map map = new HashMap<>();
        Map actMap = new HashMap<>();
        map.put("id", id);
        actMap.put("procInsId", getIntent().getStringExtra("procInsId"));
        actMap.put("taskId", taskId);
        map.put("act", actMap);
        dao.post("/m/oa/oaReimburse/customView", map);
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/checkCompled")) {
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            // A completed task always hides the bar. Otherwise the bar is shown unless this is a
            // history view or the record is in the applier status. If the detail has not arrived
            // yet, the bar is shown, and the customView branch hides it later for applier records.
            if (isCompled) {
                action.setVisibility(View.GONE);
            } else if (!history && (approveBean == null || !"oa_status_applier".equals(approveBean.status))) {
                action.setVisibility(View.VISIBLE);
            }
        }
        if (url.equals("/m/act/task/checkCompled")) {
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            if (isCompled) {
                action.setVisibility(View.GONE);
            } else if (!history && (approveBean == null || !"oa_status_applier".equals(approveBean.status))) {
                action.setVisibility(View.VISIBLE);
            }
        }

        // Both a successful audit and a successful reassignment end the screen with result 10011.
        if (url.equals("/m/oa/oaReimburse/customAudit") || url.equals("/m/act/task/assignTask")) {
            ToastUtil.showToast("操作成功");
            setResult(10011);
            finish();
        }
        if (url.equals("/m/oa/oaReimburse/customView")) {
            // Both the record and its task list come from the data object, and realCompanyId is
            // stored statically for the user and bank pickers.
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data").optJSONObject("oaReimburse"), jo.optJSONObject("data").optJSONArray("taskList"));
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            name.setText("报销申请");
            pross.setText(getIntentStr("taskName"));
            if (approveBean.status.equals("oa_status_applier")) {
                action.setVisibility(View.GONE);
            }
            ApproveUtils.ClerCalMap.clear();
            ApproveUtils.ClerCalMap.put("报销单号", approveBean.number);
            ApproveUtils.ClerCalMap.put("申请时间", approveBean.createDate);
            ApproveUtils.ClerCalMap.put("申请人", approveBean.startUserName);
            ApproveUtils.ClerCalMap.put("申请人部门", approveBean.specialOfficeName);
            ApproveUtils.ClerCalMap.put("报销总金额 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.totalAmount)));
            ApproveUtils.ClerCalMap.put("发票总张数", approveBean.totalNumber);
            if (!TextUtils.isEmpty(approveBean.borrowMoneysn)) {
                ApproveUtils.ClerCalMap.put("借款核销单", approveBean.borrowMoneysn);
                ApproveUtils.ClerCalMap.put("借款核销金额 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.offsetAmount)));
            }
            ApproveUtils.ClerCalMap.put("实际结算金额 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.realAmount)));
            ApproveUtils.ClerCalMap.put("支付方式", approveBean.payTypeLabel);
            // A bank transfer adds the payee and bank rows. Any other pay type adds the WeChat and
            // Alipay account rows only when they are non-empty.
            if (approveBean.payTypeLabel.equals("银行转账")) {
                ApproveUtils.ClerCalMap.put("收款人", approveBean.bankAccount);
                ApproveUtils.ClerCalMap.put("收款卡号", approveBean.bankNum);
                ApproveUtils.ClerCalMap.put("收款银行", approveBean.bank);
                ApproveUtils.ClerCalMap.put("支行名称", approveBean.bankBranch);
            } else {
                //微信支付宝
                if (!TextUtils.isEmpty(approveBean.wechat)) {
                    ApproveUtils.ClerCalMap.put("微信账号", approveBean.wechat);
                }
                if (!TextUtils.isEmpty(approveBean.zhifubao)) {
                    ApproveUtils.ClerCalMap.put("支付宝账号", approveBean.zhifubao);
                }

            }
            // History views show the stored comment as an extra row and recolor pross by the
            // otherParameter value: one color when it equals the agreed text, another for anything
            // else non-empty.
            if (getIntent().getBooleanExtra("history", false)) {
                pross.setVisibility(View.VISIBLE);
                ApproveUtils.ClerCalMap.put("审批备注", getIntentStr("comment"));
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    //已同意
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        pross.setText("已同意");
                        pross.setTextColor(0xffc78f20);
                    } else {

                        pross.setText("已驳回");
                        pross.setTextColor(0xfffe5b29);
                    }
                }


            }
            showPicHolder = new ShowPicHolder(_activity, llPicContent).setTitle("照片/说明").setHasShowTipWithEmptyData(true);
            showPicHolder.setPic(approveBean.attachedPath);

            // A non-empty loanBankbank means a payout is already recorded, so the date and bank
            // section is shown read-only with the picker views hidden and disabled. An empty
            // branch shows as "-", and the stored certificate is displayed.
            if (!TextUtils.isEmpty(approveBean.loanBankbank)) {
                time.setVisibility(View.VISIBLE);
                time.setEnabled(false);
                headview.findViewById(R.id.view1).setEnabled(false);
                headview.findViewById(R.id.view2).setEnabled(false);
                headview.findViewById(R.id.view1).setVisibility(View.GONE);
                headview.findViewById(R.id.view2).setVisibility(View.GONE);
                bankName.setText(approveBean.loanBankbank);
                value.setText(approveBean.loanDate);
                bankCard.setText(approveBean.loanBankbankNum);
                if (TextUtils.isEmpty(approveBean.loanBankBranch)) {
                    bankN2.setText("-");
                } else {
                    bankN2.setText(approveBean.loanBankBranch);
                }
                value.setEnabled(false);
                bank.setEnabled(false);
                showPicHolder1 = new ShowPicHolder(this, addllPicContent);
                showPicHolder1.setTitle("照片/凭证").setPic(approveBean.certificate);
            } else {
                time.setEnabled(true);
                // In the cashier status, the AddImageHolder is created in addllPicContent with
                // request code 101 and a limit of 10 images; its uploads report back through
                // onUpLoadImageSuccess.
                if (!approveBean.status.equals("oa_status_cashier"))
                    time.setVisibility(View.GONE);
                else {

                    addImage1 = new AddImageHolder(_activity, addllPicContent);
                    addImage1.setTitle("放款凭证", 101, this, 0xff253747);
                    addImage1.setMaxImageCount(10);
                    time.setVisibility(View.GONE);
                    if (history) {
                        if (TextUtils.isEmpty(approveBean.loanBankbank)) {
                            time.setVisibility(View.GONE);

                        }

                    }
                }

            }
            ApproveUtils.ApproveDetail(this, approveBean, content);


            // When the response has no costList array, the list simply stays empty after the
            // clear.
            costList.clear();
            JSONArray jsonArray = jo.optJSONObject("data").optJSONObject("oaReimburse").optJSONArray("costList");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Cost cost = Cost.fromJson(jsonObject);
                    costList.add(cost);
                }
            }
            // The adapter is created once around costList; later replies only notify it because
            // the list was refilled in place.
            if (adapter == null) {
                adapter = new CommonAdapter<Cost>(this, costList, R.layout.more_reimburse_item) {
                    @Override
                    public void convert(ViewHolder holder, Cost item, int position) {
                        // Text and invoice pictures are bound on every convert, since the row view
                        // may come recycled from another Cost, whose pictures are removed first.
                        holder.setText(R.id.title, item.name + item.typeLabel + ":");
                        holder.setText(R.id.money, item.amount + "元");
                        holder.setText(R.id.explanation, item.explanation);
                        holder.getLinearLayoutView(R.id.llPicContent).removeAllViews();
                        ShowPicHolder showPicHolder = new ShowPicHolder(ApproveReimburseDetailActivity.this, holder.getLinearLayoutView(R.id.llPicContent)).setTitle("发票附件").setHasShowTipWithEmptyData(true).setTipSize(12).setTitle(0xff253747, 15);
                        showPicHolder.setPicAndTips(item.enclosure);
                    }
                };
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * The hint is created once and shared with actionReject. The dialog is tagged "actionAgree",
     * and its confirm button calls onInputConfirm with that tag.
     */
    public void actionAgree() {
        if (inputHintSpannableString == null) {

            inputHintSpannableString = createInputHint();
        }


        InputDialog
                .getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("同意", this)
                .show();
    }

    /**
     * Same dialog as actionAgree, but tagged "actionReject" so onInputConfirm sends flag 0.
     */
    public void actionReject() {

        if (inputHintSpannableString == null) {

            inputHintSpannableString = createInputHint();
        }


        InputDialog
                .getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }


    private SpannableString inputHintSpannableString;

    /**
     * Stores the hint in the field as well as returning it. The span's onClick does nothing; it
     * only recolors and removes the underline for the range it covers.
     */
    private SpannableString createInputHint() {
        String inputHint = "";// 占位
        String clickStr = "请输入备注内容";
        inputHintSpannableString = new SpannableString(inputHint + clickStr);
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        }, 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }


    @Override
    public void onInputConfirm(String fromTag, String input) {
        //获取备注内容
        etApplyOther = input;
        // Only the "actionReject" tag rejects; any other tag, including "actionAgree", submits
        // with flag 1.
        if (fromTag.equals("actionReject")) {
            action(0);
        } else {
            action(1);
        }

    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        this.imgUrls.clear();
        this.imgUrls.addAll(imgUrls);
        actionAgree();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is checked. The put-out-money screen's result
        // closes this screen too, and a 10086 result with data uploads the returned path with this
        // activity as the listener.
        if (resultCode == 12345) {
            setResult(10011);
            finish();

        } else if (resultCode == 10086 && data != null) {
            String path = data.getStringExtra("path");
            ToastUtil.showToast(path);
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            UploadFileHelper.getInstance().upLoadFile(list, this);
        } else {
            // Any other result is forwarded unchanged through ActivityResultEvent.send with its
            // request code, result code and data.
            ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        }
    }
}
