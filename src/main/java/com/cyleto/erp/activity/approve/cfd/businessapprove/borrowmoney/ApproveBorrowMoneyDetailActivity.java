/*
 * Shows one borrow-money approval record and lets the current approver agree, reject or hand the
 * task to another user. After layout it posts a customView request, and the response fills
 * approveBean, the shared static ApproveUtils.ClerCalMap and realCompanyId, then renders fields,
 * pictures and files. When a taskId is present, a separate checkCompled request decides whether
 * the action bar is shown. Agree and reject both open a remark dialog whose confirm callback calls
 * action(flag), which posts customAudit; at the cashier status, agree first opens
 * ApprovePutOutMoneyActivity instead. Assignee and bank choices arrive as EventBus events, so the
 * activity registers in onCreate and unregisters in onDestroy.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.borrowmoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.ApprovePutOutMoneyActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.SelectBankBundleBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.SelectBankEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.holder.ShowFileHolder;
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
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the input dialog's confirm callback and the image upload success callback, so both
 * report straight back into this activity.
 */
public class ApproveBorrowMoneyDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener, AddImageHolder.UpLoadImageSuccessListener {

    @BindView(R.id.titleview)
    TitleView titleview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pross)
    TextView pross;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.jujueview)
    LinearLayout jujueview;
    @BindView(R.id.zhipai)
    TextView zhipai;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.action)
    LinearLayout action;
    @BindView(R.id.loanDate)
    TextView loanDate;
    @BindView(R.id.loanBankid)
    TextView loanBankid;
    @BindView(R.id.addllPicContent)
    LinearLayout addllPicContent;
    @BindView(R.id.oa_status_cashier)
    LinearLayout oaStatusCashier;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.bankcard)
    TextView bankcard;
    @BindView(R.id.bankotherName)
    TextView bankotherName;
    /**
     * Id of the paying bank picked through SelectBankEvent, sent as loanBank.id in a cashier
     * audit; it stays null until a bank is picked.
     */
    private String bankId;

    /**
     * Remark from the most recently confirmed input dialog; action() refuses to submit while it
     * equals the empty string.
     */
    private String etApplyOther = "";

    ShowPicHolder showPicHolder;
    /**
     * Null until the customView response arrives, so every click handler that reads it returns
     * early before then.
     */
    private ApproveBean approveBean;
    private Dao dao;
    private String id;
    /**
     * Built once on first use and shared by the agree and reject dialogs.
     */
    private SpannableString inputHintSpannableString;
    private String taskId;
    private String procInsId;
    private String saleUnitId;
    private boolean history;
    private String taskName;
    /**
     * URLs reported by the last successful upload; they are replaced rather than appended, and
     * joined with '|' in a cashier audit.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Only id and taskId are read with getStringExtra; procInsId and taskName go through the
        // base class helper getIntentStr.
        id = getIntent().getStringExtra("id");
        dao = new Dao(this);
        // Registers this activity so server replies are routed to OnMessageResponse below.
        dao.addResponseListener(this);
        taskId = getIntent().getStringExtra("taskId");
        procInsId = getIntentStr("procInsId");
        taskName = getIntentStr("taskName");
        history = getIntent().getBooleanExtra("history", false);

        // Without a task there is nothing to act on, so completion is only checked when taskId is
        // non-empty; the reply is handled in OnMessageResponse.
        if (!TextUtils.isEmpty(taskId)) {
            Map map = new HashMap<>();
            map.put("taskId", taskId);
            dao.post("/m/act/task/checkCompled", map);
        }


    }

    @Override
    protected int onLayoutId() {
        return R.layout.approve_borrow_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before registering with EventBus, because the subscribers below read
        // bound views such as zhipai and loanBankid.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so events no longer reach a
        // destroyed activity.
        EventBusUtil.unregister(this);
    }

    /**
     * Created anew on each customView response and renders non-picture attachments into
     * llPicContent.
     */
    ShowFileHolder showFileHolder;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {

                // Only handles selections tagged with zhipai's view id, the tag set when the
                // picker is opened from zhipai.
                if (event.getTag() instanceof Integer && event.getTag().equals(zhipai.getId())) {
                    // Takes the first selected user; the picker is opened with multi-select off.
                    final String id = event.getDataBeans().get(0).getUserId();
                    ConfirmDialog.getInstance(this).render("是否指派给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("taskId", taskId);
                            map.put("userId", id);
                            // Sends the assignment as a GET; on success OnMessageResponse shows a
                            // toast, sets result 10011 and finishes.
                            dao.get("/m/act/task/assignTask", map);
                        }
                    }).show();
                }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectBankEvent event) {
        // Both bank pickers send the tag "xxxx", so only selections started from this screen are
        // applied.
        if ("xxxx".equals(event.getFromTag())) {
            BankBean selectItem = event.getSelectItem();
            loanBankid.setText(selectItem.getName());
            bankId = selectItem.getId();
            bankcard.setText(selectItem.getCard());
            bankotherName.setText(selectItem.getBranch());
        }
    }
    @Override
    protected void onLayoutAfter() {
        // Wires up every click handler, then requests the record details.
        super.onLayoutAfter();
        // History entries are read-only, so the action bar is hidden up front.
        if (history){
            action.setVisibility(View.GONE);
        }
        // The right title text opens the progress dialog listing approveBean.listBeans.
        titleview.setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color));
        titleview.setTitle("借款审批详情", true, false).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approveBean == null) {
                    return;
                }
                SignScheduleDialog.getInstance(_activity).setBusinessType("detail").setList(approveBean.listBeans).show();
            }
        });
        zhipai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single-select user search scoped to realCompanyId, which the last
                // customView response stored.
                UIHelper.showNewSearchDeptUser(ApproveBorrowMoneyDetailActivity.this, new NewSearchDeptUserBean<>().setTag(zhipai.getId())
                        .setType(OfficeDataType.user)
                        .setIsAll("true")
                        .setIsAccurate("true")
                        .setIsShowStaff("false")
                        .setIsShowDutyDept("false")
                        .setImitateSearchNativeData(false)
                        .setOrgId(ApproveUtils.realCompanyId)
                        .setHasSelectDept(false)
                        .setHasMultiSelect(false));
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
                // At oa_status_cashier, agreeing goes through ApprovePutOutMoneyActivity;
                // onActivityResult then checks for result code 12345 to close this screen too.
                if(approveBean.status.equals("oa_status_cashier")){
                    Intent intent = new Intent(ApproveBorrowMoneyDetailActivity.this,ApprovePutOutMoneyActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("taskId",taskId);
                    intent.putExtra("procInsId",procInsId);
                    intent.putExtra("data",approveBean);
                    intent.putExtra("saleUnitId",saleUnitId);
                    intent.putExtra("type",0);
                    startActivityForResult(intent,12345);
                }else {
                    actionAgree() ;
                }
            }
        });
        loanBankid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag("xxxx").setRealCompanyId(ApproveUtils.realCompanyId)
                        .setSelectType("2"));
            }
        });
        loanDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.createTimePicker(ApproveBorrowMoneyDetailActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date picker result is written as yyyy-MM-dd into loanDate; view1
                        // repeats this for the whole row, and view2 repeats the bank picker.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        loanDate.setText(dateString);
                    }
                }).show();
            }
        });
        findViewById(R.id.view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.createTimePicker(ApproveBorrowMoneyDetailActivity.this, "请选择时间", null, null, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = formatter.format(date);
                        loanDate.setText(dateString);
                    }
                }).show();
            }
        });
        findViewById(R.id.view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSelectBank(_activity, new SelectBankBundleBean().setFromTag("xxxx").setRealCompanyId(ApproveUtils.realCompanyId)
                        .setSelectType("2"));
            }
        });
        // The customView body carries id at the top level, with procInsId and taskId nested under
        // act.
        Map map = new HashMap<>();
        map.put("id", id);
        Map map1 = new HashMap<>();
        map1.put("procInsId", procInsId);
        map1.put("taskId", taskId);
        map.put("act", map1);
        dao.post("/m/oa/borrowMoney/customView", map);


    }

    /**
     * Opens the remark dialog tagged actionAgree with a 100 character limit; confirming returns
     * through onInputConfirm. onUpLoadImageSuccess also calls this after an upload.
     */
    public void actionAgree() {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("同意", this)
                .show();

    }

    /**
     * Same remark dialog, but tagged actionReject, which onInputConfirm maps to flag 0.
     */
    public void actionReject() {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }

    private SpannableString createInputHint() {
        String inputHint = "", clickableText = "";
        // Assigns the field as well as returning it, so either caller's null check stops a second
        // build.
        inputHintSpannableString = new SpannableString(inputHint.concat("请输入备注内容"));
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

        }, inputHint.length(), inputHint.concat(clickableText).length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        etApplyOther = input;
     // Only the exact tag actionReject gives flag 0; any other tag, including actionAgree, gives
     // flag 1.
     if (fromTag.equals("actionReject")) {
            action(0);
        } else {
            action(1);
        }
    }

    private void action(int flag) {
        if(!"".equals(etApplyOther)){
            // Body layout: id at the top level, with comment, flag, taskId and procInsId nested
            // under act.
            Map map = new HashMap<>();
            map.put("id", id);
            Map map1 = new HashMap<>();
            map1.put("comment",etApplyOther);
            map1.put("flag",flag);
            map1.put("taskId", taskId);
            map1.put("procInsId", procInsId);
            map.put("act", map1);
            // the cashier step also submits the voucher photos and the paying bank
            if(approveBean.status.equals("oa_status_cashier")){
                String photo = "";
                // Joins URLs with a trailing '|' and then trims it, e.g. [a, b] becomes "a|b|" and
                // then "a|b"; an empty list stays "".
                for (int i = 0; i < imgUrls.size(); i++) {
                    photo += imgUrls.get(i) + "|";
                }
                if (!TextUtils.isEmpty(photo)) {
                    photo = photo.substring(0, photo.length() - 1);
                }
                map.put("certificate", photo);
                map.put("loanDate", loanDate.getText().toString());
                // The paying bank is sent as a nested loanBank map of picked id, shown card number
                // and shown branch.
                Map map2 = new HashMap<>();
                map2.put("id", bankId);
                map2.put("card", bankcard.getText().toString());
                map2.put("branch", bankotherName.getText().toString());
                map.put("loanBank", map2);
            }
            dao.post("/m/oa/borrowMoney/customAudit", map);
        }else {
            ToastUtil.showToast("请填写备注");
        }


    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // The ifs below are independent, so each reply is matched against every url in turn.
        if (url.equals("/m/act/task/checkCompled")){
            boolean isCompled = jo.optJSONObject("data").optBoolean("isCompled");
            // A completed task hides actions; otherwise they show only outside history and when
            // the record is not at applier status, or is still loading, because this reply and
            // customView can arrive in either order.
            if (isCompled){
                action.setVisibility(View.GONE);
            }else if (!history && (approveBean == null || !"oa_status_applier".equals(approveBean.status))) {
                action.setVisibility(View.VISIBLE);
            }
        }
        // Audit and assign share one success path: toast, result 10011 and finish.
        if (url.equals("/m/oa/borrowMoney/customAudit")
                ||url.equals("/m/act/task/assignTask")){
            ToastUtil.showToast("操作成功");

            setResult(10011);
            finish();
        }
        if (url.equals("/m/oa/borrowMoney/customView")){
            // ClerCalMap is static and shared, so it is cleared before this record's rows are
            // added and rendered by ApproveChangeWork.
            ApproveUtils.ClerCalMap.clear();
            approveBean = ApproveBean.fromJSON(jo.optJSONObject("data").optJSONObject("borrowMoney"), jo.optJSONObject("data").optJSONArray("taskList"));
            // Stored statically so that the user and bank pickers opened later can scope their
            // search.
            ApproveUtils.realCompanyId = jo.optJSONObject("data").optString("realCompanyId");
            if (approveBean.status.equals("oa_status_applier")){
                action.setVisibility(View.GONE);
            }
            name.setText("借款审批");
            pross.setText(taskName);

            saleUnitId = approveBean.saleUnitId;

            ApproveUtils.ClerCalMap.put("借款单号", approveBean.sn);
            ApproveUtils.ClerCalMap.put("申请时间", approveBean.createDate);
            ApproveUtils.ClerCalMap.put("申请人", approveBean.startUserName);
            ApproveUtils.ClerCalMap.put("申请部门", approveBean.specialOfficeName);
            ApproveUtils.ClerCalMap.put("项目", approveBean.saleUnitName);
            ApproveUtils.ClerCalMap.put("借款金额 (元)", Utils.amountFormat.format(Func.toDouble(approveBean.totalAmount)));
            ApproveUtils.ClerCalMap.put("借款时间", approveBean.borrowDate);
            ApproveUtils.ClerCalMap.put("预计还款时间", approveBean.returnDate);
            ApproveUtils.ClerCalMap.put("收款人", approveBean.payeeName);
            ApproveUtils.ClerCalMap.put("收款卡号", approveBean.bankNum);
            ApproveUtils.ClerCalMap.put("收款银行", approveBean.bank);
            // An empty branch is shown as "-" rather than a blank row.
            if (TextUtils.isEmpty(approveBean.bankBranch)){
                ApproveUtils.ClerCalMap.put("开户支行",  "-");
            }else {
                ApproveUtils.ClerCalMap.put("开户支行", approveBean.bankBranch);
            }
            ApproveUtils.ClerCalMap.put("借款理由", approveBean.description);

            // In history mode with at least one task entry, the remark from the intent is shown;
            // an otherParameter matching the agreed label shows the agreed state, and any other
            // non-empty value shows rejected.
            if(approveBean.listBeans.size()>0&&getIntent().getBooleanExtra("history",false)){
                pross.setVisibility(View.VISIBLE);
                ApproveUtils.ClerCalMap.put("审批备注", getIntentStr("comment"));
                if (!TextUtils.isEmpty(getIntentStr("otherParameter"))) {
                    if (getIntentStr("otherParameter").equals("已同意")) {
                        pross.setText("已同意");
                        pross.setTextColor(0xffc78f20);
                    } else {
                        pross.setText("已驳回");
                        pross.setTextColor(0xfffe5b29);
                    }
                }

            }

            ApproveUtils.ApproveChangeWork(this, approveBean, content);

            // A recorded paying bank means the cashier step is done, so its section is shown with
            // saved values, both picker rows are disabled and the certificate photos are
            // displayed.
            if (!TextUtils.isEmpty(approveBean.loanBankbank)){
                oaStatusCashier.setVisibility(View.VISIBLE);
                findViewById(R.id.view1).setEnabled(false);
                findViewById(R.id.view2).setEnabled(false);
                loanBankid.setText(approveBean.loanBankbank);
                loanDate.setText(approveBean.loanDate);
                bankcard.setText(approveBean.loanBankbankNum);
                if (TextUtils.isEmpty(approveBean.loanBankBranch)){
                    bankotherName.setText("-");
                }else {
                    bankotherName.setText(approveBean.loanBankBranch);
                }
                loanBankid.setEnabled(false);
                loanDate.setEnabled(false);
                showPicHolder1 = new ShowPicHolder(ApproveBorrowMoneyDetailActivity.this, addllPicContent);
                showPicHolder1.setTitle("照片/凭证")
                        .setPic(approveBean.certificate);
            }


            showPicHolder = new ShowPicHolder(ApproveBorrowMoneyDetailActivity.this, llPicContent);
            showFileHolder = new ShowFileHolder(this, llPicContent).hideHeaderContent().setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
            // splitPicAndFile returns pictures at index 0 and other files at index 1; each list is
            // joined with '|' for its holder.
            ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(approveBean.enclosure);
            String picUrls = TextUtils.join("|", lists.get(0));
            String fileUrls = TextUtils.join("|", lists.get(1));
            showPicHolder.setTitle("照片/说明").setPic(picUrls);
            showFileHolder.setFile(fileUrls);
            // The placeholder tip appears only when there are neither pictures nor files.
            if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
                showPicHolder.setRightTip(0xff253747, "暂无");
            } else {
                showPicHolder.setRightTip(0xff253747, "");
            }
        }
    }
    /**
     * Holder for certificate photos; it is created only when the record already has a paying bank.
     */
    ShowPicHolder showPicHolder1;



    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Clears and refills rather than keeping the reference, so imgUrls stays this activity's
        // own list; requestCode is ignored.
        this.imgUrls.clear();
        this.imgUrls.addAll(imgUrls);
        actionAgree();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decides by result code, not request code: 12345 closes this screen with result 10011,
        // 10086 with data uploads the returned path, and anything else is forwarded through
        // ActivityResultEvent.
        if (resultCode == 12345){
            setResult(10011);
            finish();
        }else if (resultCode == 10086 && data != null) {
            String path = data.getStringExtra("path");
            ToastUtil.showToast(path);
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            UploadFileHelper.getInstance().upLoadFile(list, this);
        }else {
            ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        }
    }
}
